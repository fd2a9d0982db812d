/*
 * Holds stateless scoring and rating formulas, shared as a single eagerly created instance. Most
 * results scale from getTargetScore, which grows linearly with the level number from ThemeConstant
 * values and is capped. The trivia methods read the current level from gdxLauncher.episode to get
 * that target. All fractional results are truncated to int.
 */
package com.seltavik.game.theme.utility;

import com.seltavik.game.GdxLauncher;
import com.seltavik.game.theme.constant.ThemeConstant;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ThemeAlgo {

    private static ThemeAlgo ourInstance = new ThemeAlgo();

    public static ThemeAlgo getInstance() {
        return ourInstance;
    }

    private ThemeAlgo() {
    }

    /**
     * Level 1 gives exactly BASE_SCORE_INTIAL. Each later level adds LEVEL_UPGRADE_SCORE_FACTOR,
     * until the sum passes BASE_SCORE_MAX and is clamped to it.
     */
    public int getTargetScore(int levelNo) {
        int baseScoreofLevel = ThemeConstant.BASE_SCORE_INTIAL + ((levelNo - 1) * ThemeConstant.LEVEL_UPGRADE_SCORE_FACTOR);
        if (baseScoreofLevel > ThemeConstant.BASE_SCORE_MAX) {
            baseScoreofLevel = ThemeConstant.BASE_SCORE_MAX;
        }
        return baseScoreofLevel;
    }



    public int getScoreOnExternalTriviaCrack(int triviaScore,GdxLauncher gdxLauncher) {

        // With a target of 1000, the bonus is 300. With gainedScore 200 and remainingTime 10, the
        // result is (200+300)*10 = 5000.
        int exteralTriviaScore = (int) (0.3f * getTargetScore(gdxLauncher.episode.getCurrentLevel()));
        return (gdxLauncher.gainedScore+exteralTriviaScore)* gdxLauncher.remainingTime;
    }

    public int getRatingOnTriviaCrack(int totalScore,GdxLauncher  gdxLauncher){
        int stars =1;
        // Target is 1000 in this example. Below 1500 stays at 1 star, 1500 to 2499 gives 2 stars,
        // and 2500 or more gives 3 stars.
        if (totalScore >= 1.5 * getTargetScore(gdxLauncher.episode.getCurrentLevel()) && totalScore < 2.5 * getTargetScore(gdxLauncher.episode.getCurrentLevel())) {
            stars = 2;
        }else  if (totalScore >= 2.5 * getTargetScore(gdxLauncher.episode.getCurrentLevel())) {
            stars = 3;
        }
        return stars;
    }


    //internal ev trivia score
    public int getInternalTriviaScore(int baseScore) {

        // Five percent, truncated: 30 gives 1 and 19 gives 0.
        int internalTriviaScore = (int) (0.05f * baseScore);
        return internalTriviaScore;
    }




    /**
     * No bonus when the whole target time was taken.
     */
    public int getTimeBonus(int targetTime, int timeTaken) {
        int timeBonus = 0;
        if (targetTime != timeTaken) {
            // Integer division of the target by the time left. For example, 60 and 30 give 2, and
            // 60 and 50 give 6. When timeTaken exceeds targetTime the divisor is negative: 60 and
            // 90 give -2.
            timeBonus =(targetTime/(targetTime-timeTaken));
        }
        return timeBonus;
    }


    /**
     * Keeps only the text before the first '=' and returns the content of the last parenthesised
     * group in it. For example, "(a+b) (c) = 5" gives "c". Returns null when no group is present.
     */
    public String splitStringCal(String s) {
        String str=null;
        String[] temp;
        temp = s.split("=");

        Pattern MY_PATTERN = Pattern.compile("\\(([^)]+)\\)");
        Matcher m = MY_PATTERN.matcher(temp[0].trim());
        while (m.find()) {
            str = m.group(1);

        }
        return str;
    }

    public int evScoreCalculation(int baseScoreofLevel) {
        // Two percent, truncated: 100 gives 2 and 49 gives 0.
        return (int) (0.02f * baseScoreofLevel);
    }


    public int getStarRatingOnJigsawCrack(int totalTime, int timeTaken, GdxLauncher  gdxLauncher) {
        float timeGamePlay = totalTime-timeTaken;
        // This is the share of totalTime still left. For example, total 100 with 35 taken gives
        // 65%, which falls in the 2-star band. A negative share, when timeTaken exceeds totalTime,
        // matches no branch and keeps 1.
        float percentageObtained = (timeGamePlay/totalTime) * 100;
        int rating = 1;
        if(percentageObtained >= 0 && percentageObtained <= 60){
            rating = 3;
        }else if(percentageObtained > 60 && percentageObtained <= 70){
            rating = 2;
        }else if(percentageObtained > 70){
            rating = 1;
        }

        return rating;
    }
}
