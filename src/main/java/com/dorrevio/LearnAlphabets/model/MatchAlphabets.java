/*
 * One round: letter indices on the left and an ordering of positions 0 to 3.
 */
package com.dorrevio.LearnAlphabets.model;

import java.util.ArrayList;
import java.util.List;

public class MatchAlphabets {

    public List<Integer>answerlistleft = new ArrayList<>();

    public List<Integer>randomlistright = new ArrayList<>();
}
