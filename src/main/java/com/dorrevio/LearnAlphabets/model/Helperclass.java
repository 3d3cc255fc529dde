package com.dorrevio.LearnAlphabets.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Helperclass {
    public List<MatchLetter> matchLetterList;

    public static String[] letters = {
            "A","B","C","D","E","F","G","H","I","J","K", "L","M","N","O","P","Q","R","S", "T", "U","V", "W","X","Y","Z" };

    /**
     * For each level, picks a main letter and fills answerlist with the given number of letter
     * indexes; the main letter stands at one random place at least, and may come again elsewhere.
     */
    public void GenerateRandomNumbersforLetters(int level, int answers)
    {
        matchLetterList = new ArrayList<>();
        Random rnd = new Random();

        for (int i = 0; i < level; i++) {
            MatchLetter obj = new MatchLetter();
            obj.mainletterindex = rnd.nextInt(letters.length);

            int mainplace = rnd.nextInt(answers);
            for (int j = 0; j < answers; j++) {
                if (j == mainplace) {
                    obj.answerlist.add(obj.mainletterindex);
                } else {
                    obj.answerlist.add(rnd.nextInt(letters.length));
                }
            }

            matchLetterList.add(obj);
        }
    }
}
