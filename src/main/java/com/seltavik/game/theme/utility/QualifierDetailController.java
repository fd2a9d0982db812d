/*
 * Reads and updates rows of the object_master table through the inherited database handle, to
 * serve trivia questions and their details. getEntityForTrivia draws a random row whose is_used
 * flag is 0. When none is left, it clears every flag and draws again. The update methods set the
 * flag to 1 for one id or for a comma-separated list, and that is what moves rows out of the
 * random draw. Each method catches SQLiteGdxException and prints it, so on a failed query callers
 * get an empty or partial list, or null, instead of an exception.
 */
package com.seltavik.game.theme.utility;

import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.seltavik.game.ev.utility.EvDbTableController;
import com.seltavik.game.super_theme.pojo.QualifierDetail;

import java.util.ArrayList;
import java.util.List;

public class QualifierDetailController extends EvDbTableController {

    public QualifierDetailController(Database database) {
        super(database);
    }

    /**
     * Returns up to three names from rows other than id, in random order. The list is shorter when
     * the table has fewer other rows. If a SQLiteGdxException is thrown, it holds whatever was
     * read before that point.
     */
    public List<String> getWrongOptionsForTrivia(int id) {

        List<String> options = new ArrayList<>();
        String querry = "select name from [object_master] where id!=" + id + " order by random() limit 3";

        try {
            DatabaseCursor cursor = database.rawQuery(querry);
            // The cursor starts before the first row, so it must be positioned here; the loop then
            // reads until isAfterLast.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String name = cursor.getString(0);
                options.add(name);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }

        return options;
    }

    /**
     * Fills only id, name, image and answer, and passes empty strings to the other builder slots.
     * Returns null when no row has this id or when the query fails.
     */
    public QualifierDetail getDetailForEdubank(int id) {

        QualifierDetail qualifierDetail = null;
        String querry = "select id,name,image,answer from [object_master]  where id = " + id;
        try {
            DatabaseCursor cursor = database.rawQuery(querry);
            cursor.moveToFirst();
            // If more than one row matched, each one would overwrite qualifierDetail, so the last
            // row read is kept.
            while (!cursor.isAfterLast()) {
                qualifierDetail = new QualifierDetail.QualifierDetailBuilder(cursor.getInt(0), cursor.getString(1),
                        "", "", cursor.getString(2), "", "", cursor.getString(3)
                ).build();
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
        return qualifierDetail;
    }

    public QualifierDetail getEntityForTrivia() {
        QualifierDetail qualifierDetail = null;
        try {
            String querry = "select id, name, image, premium_clue,prime_qualifier_001,answer" +
                    " from [object_master] where is_used =0" +
                    " order by random() limit 1";

            DatabaseCursor cursor = database.rawQuery(querry);

            // Every row is marked used, so all flags are reset and the same query is run again. If
            // the table is empty, the second query finds nothing too and the method returns null.
            if (cursor.getCount() == 0) {
                cursor.close();
                resetEntity();
                cursor = database.rawQuery(querry);
            }

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                qualifierDetail = new QualifierDetail.QualifierDetailBuilder(cursor.getInt(0),
                        cursor.getString(1), "", "", cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)
                ).build();

                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
        return qualifierDetail;
    }

    private void resetEntity() {

        try {
            String querry = "update [object_master] set is_used=0";
            database.execSQL(querry);
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks a single row as used so that getEntityForTrivia skips it until the next reset.
     */
    public void updateEntityIsUsedStatus(int objectId) {

        try {
            database.execSQL("update object_master set is_used=1 where id=" + objectId);

        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
    }

    /**
     * ids is placed as-is inside IN (...). For example, "4,7" gives "where id in (4,7)".
     */
    public void updateIsUsedStatus(String ids) {
        try {
            String querry = "update [object_master] set is_used=1 where id in (" + ids + ")";
            database.execSQL(querry);
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the comma-separated ids from the input that have no matching row. For example,
     * "3,,9" where only 3 exists gives "9". Empty segments are skipped. A non-numeric segment
     * makes Integer.parseInt throw NumberFormatException, which is not caught here.
     */
    public String getIdsToRemove(String ids) {

        StringBuilder accumulator = new StringBuilder();
        String[] id = ids.split(",");

        for (String currentId : id) {

            if (!currentId.isEmpty()) {
                String querry = "select id from [object_master] where id = " + Integer.parseInt(currentId);

                try {
                    DatabaseCursor cursor = database.rawQuery(querry);
                    cursor.moveToFirst();
                    if (cursor.getCount() <= 0) {
                        // The first id found is written without a leading comma, and each later
                        // one is prefixed with a comma.
                        if (accumulator.length() <= 0) {
                            accumulator.append(currentId);
                        } else {
                            accumulator.append("," + currentId);
                        }
                    }
                    cursor.close();
                } catch (SQLiteGdxException e) {
                    e.printStackTrace();
                }
            }

        }

        return accumulator.toString();
    }
}
