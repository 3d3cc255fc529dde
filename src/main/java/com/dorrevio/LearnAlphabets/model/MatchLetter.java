/*
 * Mutable state for one letter-matching round: a main letter index, two index lists and four
 * correct-letter indices, all starting at zero or empty.
 */
package com.dorrevio.LearnAlphabets.model;

import java.util.ArrayList;
import java.util.List;

public class MatchLetter {

    public int    mainletterindex=0;

    public List<Integer>answerlist = new ArrayList<>();

    public List<Integer>randomlist = new ArrayList<>();



    public int correctletterindex=0;

    public int correctletterindex1=0;

    public int correctletterindex2=0;

    public int correctletterindex3=0;



}
