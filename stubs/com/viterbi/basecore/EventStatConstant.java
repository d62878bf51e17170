/*
 * Two tab page keys.
 */
package com.viterbi.basecore;

/** Stand-in for the maker's ad and event service: page names of tab events. */
public class EventStatConstant {
    public static final String PAGE_TAB1 = "tab1";
    public static final String PAGE_TAB2 = "tab2";
}
