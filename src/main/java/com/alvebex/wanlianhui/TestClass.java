/*
 * Console check of list behaviour: getStrings appends four "a" entries to the shared static list,
 * and main then appends that list to itself.
 */
package com.alvebex.wanlianhui;

import java.util.ArrayList;
import java.util.List;

public class TestClass {
    static List<String> strings = new ArrayList<>();

    public static void main(String[] args) {
        int size1 = getStrings().size();
        System.out.println("list长度："+size1);
        // Appending the list to itself doubles it, so the first print shows 4 and the second shows
        // 8.
        strings.addAll(strings);
        int size2 = strings.size();
        System.out.println("list长度22："+size2);


    }

    public static List<String> getStrings() {
        strings.add("a");
        strings.add("a");
        strings.add("a");
        strings.add("a");

        return strings;
    }
}
