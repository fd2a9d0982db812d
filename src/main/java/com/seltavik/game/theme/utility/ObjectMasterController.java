/*
 * Runs SQL against the object_master table through the database field inherited from
 * EvDbTableController, and keeps some results in the gamePreference store and in two in-memory
 * lists. Rows carry an is_used flag: the random pickers choose rows with the flag off, callers set
 * it with updateIsUsedFlag or updateIsUsedStatus, and when a pick finds nothing the flag is
 * cleared for a level band or the whole table and the query runs once more. setEpisodeAsPerRecord,
 * setEntityCountPerEpisode and getEntityForTrivia must run in that order, since each reads the
 * preference the previous one writes. SQL errors are printed and swallowed, so callers get null,
 * an empty list or a partial result instead of an exception.
 */
package com.seltavik.game.theme.utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.utility.EvDbTableController;
import com.seltavik.game.theme.pojo.DataBaseObject;
import com.seltavik.game.theme.pojo.ObjectMaster;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ObjectMasterController extends EvDbTableController {
    /**
     * split takes a regex, so the pipe is escaped; a bare "|" would match the empty string and
     * split between every character.
     */
    private final String CLUES_DELIMITER = "\\|";
    /**
     * Holds no regex metacharacters, so split treats it as literal text.
     */
    private final String CLUE_VALUE_INPUT_DELIMITER = "@#@";
    /**
     * Divisor of currentLevel value to get user level complexity
     */

    private final int LEVEL_COMPLEXITY_DIVISOR = 10;
    private Preferences preferences;
    private List<DataBaseObject> objectNameList;
    /**
     * Raw list shared by the clue methods below; they add only Strings, compare by equals and keep
     * duplicates.
     */
    private List collectedCluesList;


    public ObjectMasterController(Database database) {
        super(database);
        // Preferences with this name are shared with any other code that opens gamePreference;
        // written values persist only after flush.
        preferences = Gdx.app.getPreferences("gamePreference");
        collectedCluesList = new ArrayList();
        objectNameList = new ArrayList<DataBaseObject>();
    }

    /**
     * Escapes single quotes so the value can be embedded in an SQL string literal.
     */
    private static String escapeSql(String value) {
        // Example: it's becomes it''s, which SQLite reads back as it's; the LIKE wildcards % and _
        // are left as they are.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Derives an episode count from the table size at 40 rows per episode and stores it as
     * lastEpisodeNo.
     */
    public void setEpisodeAsPerRecord() {
        try {
            String query = "SELECT count(id) FROM object_master";
            DatabaseCursor cursor = database.rawQuery(query);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Integer division rounds down: 1000 rows give 25, 1030 give 25, 39 give 0.
                int episodeNo = cursor.getInt(0) / 40;
                // Caps the result, so 2000 rows still store 25 rather than 50.
                if (episodeNo > 25) episodeNo = 25;
                preferences.putInteger("lastEpisodeNo", episodeNo);
                preferences.flush();
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns up to three random names from rows other than id, fewer if the table is smaller.
     * Only the id is excluded, so another row with the same name can still appear.
     */
    public ArrayList<String> getWrongOptionsForTrivia(int id) {
        ArrayList<String> options = new ArrayList<String>();
        String query = "select name from [object_master] where id!=" + id + " order by random() limit 3";
        try {
            DatabaseCursor cursor = database.rawQuery(query);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                options.add(cursor.getString(0));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
        return options;
    }

    /**
     * Reads lastEpisodeNo, so run this after setEpisodeAsPerRecord. For example, 1000 rows over 25
     * episodes gives 40 entities per episode. Under 40 rows, lastEpisodeNo is 0 and all rows make
     * one episode.
     */
    public void setEntityCountPerEpisode() {
        try {
            String query = "SELECT count(id) FROM object_master";
            DatabaseCursor cursor = database.rawQuery(query);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // The default of 1 applies when lastEpisodeNo was never written; integer division
                // drops the remainder, so 1010 rows over 25 episodes give 40.
                int entityCount = cursor.getInt(0) / Math.max(1, preferences.getInteger("lastEpisodeNo", 1));
                preferences.putInteger("entityCountPerEpisode", entityCount);
                preferences.flush();
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks one random unused row whose level lies in the current episode's band, refilling the
     * band when it is used up. The row is not marked used here; the caller must call
     * updateIsUsedFlag, or the same row can come back.
     */
    public ObjectMaster getEntityForTrivia(GdxLauncher gameReference) {
        int selectedLevel =  gameReference.episode.getCurrentLevel();
        ObjectMaster objectMaster = null;
		// Bands are one-based and inclusive: with entityCountPerEpisode 40, episodeNumber 0 gives
		// levels 1 to 40 and episodeNumber 2 gives 81 to 120. An unset preference reads 0, giving
		// 1 to 0, which matches no row.
		int lowerCap = ( gameReference.episodeNumber * preferences.getInteger("entityCountPerEpisode") ) + 1;
		int upperCap = ( gameReference.episodeNumber + 1 ) * preferences.getInteger("entityCountPerEpisode");
		
        int levelModifier = selectedLevel/LEVEL_COMPLEXITY_DIVISOR;
        // The switch has only a default branch, so every level value runs the same query.
        switch(levelModifier) {
            default:
                String query = "select id, name, sort_name, image, premium_clue,prime_qualifier_001, answer from [object_master] "
						+ " where is_used!=1 and [level] BETWEEN "+lowerCap+" and "+upperCap+" order by random() limit 1";
                try {
                    DatabaseCursor cursor = database.rawQuery(query);
					// With no unused row in the band, its flags are cleared and the query is
					// repeated once; a band holding no rows at all stays empty and null is
					// returned.
					if( cursor.getCount() == 0 ) {
						cursor.close();
						resetEntityBucket(lowerCap, upperCap);
						cursor = database.rawQuery(query);
					}					
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // Columns map to builder arguments by position; the fourth argument is
                        // always an empty string.
                        objectMaster = new ObjectMaster.ObjectMasterBuilder(cursor.getInt(0), cursor.getString(1),cursor.getString(2), "", cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)).build();
                        cursor.moveToNext();
                    }
                    cursor.close();
                } catch (SQLiteGdxException e) {
                    e.printStackTrace();
                }
				return  objectMaster; 
        }
    }	

    /**
     * Clears is_used on every row, making the whole table eligible again.
     */
    public void resetEntities() {
        try {
            String query = "update [object_master] set is_used=0";
            database.execSQL(query);
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
    }
	
    private void resetEntityBucket(int lowerCap, int upperCap) {
        try {
            // BETWEEN includes both ends, matching the band used by getEntityForTrivia.
            String query = "update [object_master] set is_used=0 where level between "+lowerCap+" and "+upperCap;
            database.execSQL(query);
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
    }	

    public void updateIsUsedFlag(int id) {
        try {
            String query = "update [object_master] set is_used=1 where id=" + id;
            database.execSQL(query);
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
    }

    public List<String> getWrongClues(int id) {
        List wrongCluesList = new ArrayList<String>();
        String WRONG_CLUES_IDENTIFIER[] = {"Movies=", "Starring="};
        String query = "select prime_qualifier_001 from [object_master] where id!=" + id + " order by random() limit 1";
        DatabaseCursor cursor = null;
        try {
            cursor = database.rawQuery(query);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String cluesSplitArray[] = cursor.getString(0).split(CLUES_DELIMITER);
                String header;
                String clue;
                for (String temp : cluesSplitArray) {
                    clue = temp;
                    for (String identifier : WRONG_CLUES_IDENTIFIER) {
                        if (clue.startsWith(identifier)) {
                            header = clue.substring(0, clue.indexOf("="));
                            clue = clue.substring(clue.indexOf("=") + 1, clue.length());
                            String clueValueSplitArray[] = clue.split(CLUE_VALUE_INPUT_DELIMITER);
                            for (String clueValue : clueValueSplitArray) {
                                wrongCluesList.add(header + clueValue);
                            }
                        }
                    }
                }
                cursor.moveToNext();
            }

        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return wrongCluesList;
    }

    /**
     * Looks up one row by exact id and fills only id, name, image and answer, with empty strings
     * for the other text arguments; returns null when no row has that id.
     */
    public ObjectMaster getDetailForEdubank(int id) {
        ObjectMaster objectMaster = null;
        String query = "select id,name,image,answer from [object_master]  where id = " + id;
        try {
            DatabaseCursor cursor = database.rawQuery(query);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                objectMaster = new ObjectMaster.ObjectMasterBuilder(cursor.getInt(0), cursor.getString(1),"", "", cursor.getString(2), "","", cursor.getString(3)).build();
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
        return objectMaster;
    }

    /**
     * Returns the first clue, in list order, that is not yet collected and records it, so repeated
     * calls walk through the list. Example: list a, b, c with a collected returns b, leaving a and
     * b collected. Returns null when every clue is collected or the list is empty.
     */
    public String getUncollectedPrimeClue(List<String> primeCluesList) {
        String uncollectedClue = null;
        for (int i = 0; i < primeCluesList.size(); i++) {
            if (!collectedCluesList.contains(primeCluesList.get(i))) {
                uncollectedClue = primeCluesList.get(i);
                addCollectedClue(uncollectedClue);
                break;
            }
        }
        return uncollectedClue;
    }

    /**
     * True for an empty list; order and repeats in the argument do not matter.
     */
    public boolean isAllCluesCollected(List<String> primeCluesList) {
        return collectedCluesList.containsAll(primeCluesList);
    }

    /**
     * Appends without checking, so the same clue can be stored twice; addClue does the same.
     */
    public void addCollectedClue(String clue) {
        collectedCluesList.add(clue);
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter the collected state.
     */
    public List getCollectedClues() {
        return collectedCluesList;
    }

    public void addClue(String clue) {
        collectedCluesList.add(clue);
    }

    public void resetCollectedCluesList() {
        collectedCluesList.clear();
    }

    private void updateExternalTriviaIsUsed(String query) {
        try {
            database.execSQL(query);
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reloads objectNameList with every unused row. Clearing first stops repeated calls from
     * piling up duplicates, and if the query fails the list is left empty.
     */
    public void assignValues() {
        objectNameList.clear();
        try {
            String query = "select id,name,is_used  from [object_master] where is_used = 0";
            System.out.print("Query called");
            DatabaseCursor cursor = database.rawQuery(query);
            System.out.print("query executed");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                System.out.print("cursor value : " + cursor.getString(0));
                DataBaseObject dataBaseObject = new DataBaseObject(cursor.getInt(0), cursor.getString(1), cursor.getInt(2));
                objectNameList.add(dataBaseObject);
                cursor.moveToNext();
            }
            cursor.close();

        } catch (SQLiteGdxException e) {
            System.out.print("Cursor error");
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list filled by assignValues; it is empty until assignValues runs.
     */
    public List<DataBaseObject> getAssignValues() {
        return objectNameList;
    }


    /**
     * Picks one random unused row whose name is shorter than 15 characters, or returns null if
     * there is none; unlike the other pickers it never resets flags.
     */
    public DataBaseObject getWordObjectMaster() {
        DataBaseObject dataBaseObject = null;
        try {
            String query = "select id,name,is_used  from [object_master] where is_used = 0 AND LENGTH(name) < 15 ORDER BY RANDOM() LIMIT 1";
            DatabaseCursor cursor = database.rawQuery(query);
            System.out.print("query executed");
            // moveToFirst returns false on an empty result, which leaves the null in place.
            if (cursor.moveToFirst()) {
                dataBaseObject = new DataBaseObject(cursor.getInt(0), cursor.getString(1), cursor.getInt(2));
                System.out.print("cursor value : " + dataBaseObject);
            }
            cursor.close();
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
        return dataBaseObject;
    }


    /**
     * Compares the input, ignoring ASCII case, with each stored name after removing : - , . | ! –
     * & ? @ = " and ' and collapsing space runs. Only the stored side is normalized, so the caller
     * must pass text already stripped the same way. Runs of five, then three, then two spaces are
     * replaced, so four spaces become two and then one. Returns id and is_used joined by a hyphen,
     * such as 42-0, for the first match, or null.
     */
    public String checkWordObjectMaster(String name) {
        String dataBaseObject = null;
        try {
            String query = "SELECT id,is_used FROM `object_master` where REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(name,':',''),'-',''),',',''),'.',''),'|',''),'!',''),'–',''),'     ',' '), '   ',' '), '  ',' '),'&',''),'?',''),'@',''),'=',''),'\"',''),\"'\",'') ='" + escapeSql(name) + "' COLLATE NOCASE";
            DatabaseCursor cursor = database.rawQuery(query);

            if (cursor.getCount() > 0) {

                if (cursor.moveToFirst()) {

                    System.out.print("cursor value : " + dataBaseObject);
                    dataBaseObject = "" + cursor.getInt(0) + "-" + cursor.getString(1);
                }
            }
            cursor.close();
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
        return dataBaseObject;
    }


    /**
     * Returns up to five of the shortest unused names that contain the whole input anywhere. A %
     * or _ in the input keeps its LIKE meaning, since escapeSql doubles only quotes.
     */
    public List<String> getSoundxWords(String name) {

        getListForSoundx(name);


        List<String> soundxList = new ArrayList<>();

        try {
            String query = "SELECT name FROM [object_master] WHERE name LIKE '%" + escapeSql(name) + "%' AND is_used=0  ORDER BY LENGTH(name) LIMIT 5";
            DatabaseCursor cursor = database.rawQuery(query);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                System.out.print("Soundx cursor value : " + cursor.getString(0));
                soundxList.add(cursor.getString(0));
                cursor.moveToNext();
            }
            cursor.close();

        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
        return soundxList;
    }


    /**
     * Duplicate names are removed, keeping the shortest-first order, and at most the 3 shortest are
     * returned.
     */
    public List<String> getListForSoundxPrefix(String name) {

        List<String> soundxList = new ArrayList<>();
        List<String> soundxListTop3 = new ArrayList<>();

        try {
            // There is no LIMIT here because duplicates are removed afterwards; a LIMIT 3 could
            // return repeated names and leave fewer than three distinct ones. The pattern wraps
            // the input in %, so it matches anywhere in the name.
            String query = "SELECT name FROM [object_master] WHERE name LIKE '%" + escapeSql(name) + "%' AND is_used=0  ORDER BY LENGTH(name)";
            DatabaseCursor cursor = database.rawQuery(query);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                System.out.print("Soundx cursor value : " + cursor.getString(0));
                soundxList.add(cursor.getString(0));
                cursor.moveToNext();
            }
            cursor.close();
            Set<String> hs = new LinkedHashSet<>();
            hs.addAll(soundxList);
            soundxList.clear();
            soundxList.addAll(hs);

            if (soundxList.size() != 0) {
                for (int i = 0; i < soundxList.size(); i++) {

                    if (i < 3) {

                        soundxListTop3.add(soundxList.get(i));

                    }
                }

            }


        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
        return soundxListTop3;
    }


    /**
     * Upper-cases the text and drops articles and the small words IS, IT and OF, along with empty
     * tokens that consecutive spaces produce. Each remaining word becomes one LIKE pattern. For
     * example, "The Lion King" becomes (LIKE '%LION%' OR LIKE '%KING%'), and only unused names
     * match. SQLite's LIKE ignores ASCII case, so the upper-casing does not affect matching. With no
     * word left, the list is empty and no query runs.
     */
    public List<String> getListForSoundx(String name) {

        String[] splits;

        ArrayList<String> checkString = new ArrayList<>();
        // Splitting on a single space turns double spaces into empty tokens, which the chain below
        // drops; tabs are not treated as separators.
        splits = name.toUpperCase().split(" ");

        for (String s : splits) {

            if (s.equals("A")) {
            } else if (s.equals("AN")) {
            } else if (s.equals("THE")) {
            } else if (s.equals("IS")) {
            } else if (s.equals("IT")) {
            } else if (s.equals("OF")) {
            } else if (s.equals("")) {
            } else if (s.equals(" ")){
            }else {
                checkString.add(s);
                System.out.println(s);
            }
        }
        if (checkString.isEmpty()) {
            return new ArrayList<>();
        }


        // Trace for LION and KING: the loop builds LION%' OR name LIKE '%KING%', and the query's
        // prefix and closing parenthesis turn it into (name LIKE '%LION%' OR name LIKE '%KING%').
        String suffix = "%' OR name LIKE '%";
        String suffixLast = "%'";
        String likeString = "";

        if (checkString.size() == 1) {
            likeString += escapeSql(checkString.get(0)) + suffixLast;
        } else {

            for (int i = 0; i < checkString.size(); i++) {

                if (i == checkString.size() - 1) {
                    likeString += escapeSql(checkString.get(i)) + suffixLast;
                } else {

                    likeString += escapeSql(checkString.get(i)) + suffix;
                }

            }


        }
        List<String> soundxList = new ArrayList<>();

        try {
            String query = "SELECT name FROM [object_master] WHERE (name LIKE '%" + likeString + ") AND is_used=0  ORDER BY LENGTH(name)";
            DatabaseCursor cursor = database.rawQuery(query);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                System.out.print("Soundx cursor value : " + cursor.getString(0));
                soundxList.add(cursor.getString(0));
                cursor.moveToNext();
            }
            cursor.close();

        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }

        return soundxList;
    }


    /**
     * Marks the listed ids used. Each comma-separated piece is trimmed, blank pieces and
     * non-numeric pieces are skipped (the latter with a printed stack trace), and the rest are
     * rebuilt as plain numbers. Example: " 3, x,,7 " becomes 3,7, and the query ends in id in
     * (3,7).
     */
    public void updateIsUsedStatus(String ids) {
        try {
            StringBuilder idList = new StringBuilder();
            if (ids != null) {
                for (String currentId : ids.split(",")) {
                    String trimmedId = currentId.trim();
                    if (trimmedId.isEmpty()) {
                        continue;
                    }
                    try {
                        long value = Long.parseLong(trimmedId);
                        if (idList.length() > 0) {
                            idList.append(',');
                        }
                        idList.append(value);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            // With null input or no valid id the list is empty, and SQLite accepts IN () as
            // matching no row.
            String query = "update [object_master] set is_used=1 where id in (" + idList + ")";
            database.execSQL(query);
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns, in input order and as given, the comma-joined ids that have no row in the table,
     * running one query per id. Example: 5,,9 with only 5 present gives 9. Empty pieces are
     * skipped, but a non-numeric or space-padded piece throws NumberFormatException out of the
     * method, since only SQL errors are caught.
     */
    public String getIdsToRemove(String ids) {
        StringBuilder builder = new StringBuilder();
        String[] id = ids.split(",");
        for (String currentId : id) {
            if (!currentId.isEmpty()) {
                String query = "select id from [object_master] where id = " + Integer.parseInt(currentId);
                try {
                    DatabaseCursor cursor = database.rawQuery(query);
                    cursor.moveToFirst();
                    // A found id is skipped; only missing ones are appended, with a comma before
                    // all but the first.
                    if (cursor.getCount() > 0) {
                    } else {
                        if (builder.length() <= 0) {
                            builder.append(currentId);

                        } else
                            builder.append("," + currentId);
                    }
                    cursor.close();
                } catch (SQLiteGdxException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }


    /**
     * Picks one random unused row from the whole table; when none is left, every row's flag is
     * cleared and the query is repeated once. As with getEntityForTrivia, the row is not marked
     * used here.
     */
    public ObjectMaster getRandomImageForJigsawGamePlay(GdxLauncher gameReference) {
        ObjectMaster objectMaster = null;
		
        try {
            String query = "select id, name, sort_name, image, premium_clue,prime_qualifier_001, answer from [object_master]  where is_used!=1 order by random() limit 1";
            DatabaseCursor cursor = database.rawQuery(query);
            if( cursor.getCount() == 0 ) {		
                cursor.close();
                resetEntities();
                cursor = database.rawQuery(query);
            }					
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                objectMaster = new ObjectMaster.ObjectMasterBuilder(cursor.getInt(0), cursor.getString(1),cursor.getString(2), "", cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)).build();
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
        return objectMaster;
    }		
}
