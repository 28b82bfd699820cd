/*
 * Stand-in for the swipe-back library's Position (com.hannesdorfmann.swipeback): the edge the
 * swipe-back view sits on. The app only uses LEFT.
 */
package com.hannesdorfmann.swipeback;

public enum Position {
    /**
     * The library's enum also has TOP, RIGHT and BOTTOM, but this stub has only LEFT.
     */
    LEFT
}
