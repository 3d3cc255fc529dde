/*
 * Builds the rounds for two letter games, replacing matchAlphabetses on every call with one
 * MatchAlphabets per level. Each round holds four indices into letters plus a random permutation
 * of 0–3 for the right-hand order.
 */
package com.dorrevio.LearnAlphabets.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Viewmodelmatchalphabets {
    public List<MatchAlphabets> matchAlphabetses;

    public String [] letters = {
            "A","B","C","D","E","F","G","H","I","J","K", "L","M","N","O","P","Q","R","S", "T", "U","V", "W","X","Y","Z" };
    public void GenerateRandomforMatchAlphabets(int level)
    {

        // A level of 0 or less skips the loop and leaves this list empty.
        matchAlphabetses = new ArrayList<>();



        int Min = 0;
        int Max = letters.length;
        Random rnd;
        rnd=new Random();
        Log.i("list","after match letter");

        for(int i =0; i<level; i++) {
            MatchAlphabets obj = new MatchAlphabets();

            for (int j=0; j<4;)
            {
                // Draws from 0 to 25 and retries on duplicates, so each round gets four distinct
                // letters. With 26 letters to choose from, the loop always finishes.
                int n = rnd.nextInt(Max-Min) + Min;
                if (!obj.answerlistleft.contains(n))
                {
                    obj.answerlistleft.add(n);

                    j++;
                }
            }



            int Min1 = 0;
            int Max1 = 4;

            // Rejection sampling that runs until each of 0, 1, 2 and 3 appears once, giving a
            // shuffled order.
            for (int j=0; j<4;)
            {
                int n = rnd.nextInt(Max1-Min1) + Min1;
                if (!obj.randomlistright.contains(n))
                {
                    obj.randomlistright.add(n);

                    j++;
                }

            }


            matchAlphabetses.add(obj);

        }

    }

    public void GenerateRandomforDragnAlign(int level)
    {

        matchAlphabetses = new ArrayList<>();



        Random rnd;
        rnd=new Random();


        for(int i =0; i<level; i++) {
            MatchAlphabets obj = new MatchAlphabets();

            // start index of four consecutive letters, 1..18
            int n = rnd.nextInt(19-1) + 1;



            // Adds n, n+1, n+2 and n+3. For example, n=18 gives 18–21, the letters S to V, so
            // every index stays inside the array.
            for (int j=0; j<4;j++)
            {
                obj.answerlistleft.add(n);
                n++;
            }



            int Min1 = 0;
            int Max1 = 4;

            for (int j=0; j<4;)
            {
                int m = rnd.nextInt(Max1-Min1) + Min1;
                if (!obj.randomlistright.contains(m))
                {
                    obj.randomlistright.add(m);

                    j++;
                }

            }


            matchAlphabetses.add(obj);

        }

    }


}
