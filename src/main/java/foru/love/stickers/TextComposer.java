/*
 * Does all its work in the constructor and keeps no state of its own: results go into fields of
 * the given MainActivityT, which carry composedText, pendingText, inWord, the flags, prevLength
 * and history between calls. Each prefix is compared with prevLength; a shorter one rolls back to
 * a history snapshot, a longer one handles only its newest character. pendingText holds the latest
 * letter's form, which the next letter may still replace, while composedText holds settled output.
 */
package foru.love.stickers;

import java.util.ArrayList;

// Replays the typed text prefix by prefix and builds the converted text from the selected item's lookup tables.
final class TextComposer {
    final MainActivityT activity;

    TextComposer(MainActivityT activity, String oldText) {
        this.activity = activity;
        this.composeText(oldText);
    }

    private void composeText(String oldText) {
        // The loop runs length+1 times, from the empty prefix up to the full text, so an empty
        // oldText still makes one pass. If prevLength is above zero, the empty prefix takes the
        // shorter-text branch once and sets prevLength to 0, so every later prefix counts as
        // growth and is processed again.
        for(int i = 0; i <= oldText.length(); ++i) {
            String prefix = oldText.substring(0, i);
            activity.nonLetterFlag = 0;
            activity.currentLength = prefix.length();
            activity.currentPrefix = prefix.toString();
            // mapTable must hold currentItem followed by "c", "v" and "d"; these lookups run
            // outside any try, so a missing table throws out of the constructor. keysV2 is built
            // from the "v" table like keysV, so "d" lookups use keys taken from "v".
            String cType = activity.currentItem + "c";
            String vType = activity.currentItem + "v";
            String dType = activity.currentItem + "d";
            activity.keysC = new ArrayList(activity.mapTable.get(cType).keySet());
            activity.keysV = new ArrayList(activity.mapTable.get(vType).keySet());
            activity.keysV2 = new ArrayList(activity.mapTable.get(vType).keySet());
            // When trimFlag is 1 the four newest snapshots are dropped a single time and the flag
            // is cleared; with fewer than four entries the flag stays set for a later pass.
            if(activity.history.size() >= 4 && activity.trimFlag == 1) {
                activity.history.remove(activity.history.size() - 1);
                activity.history.remove(activity.history.size() - 1);
                activity.history.remove(activity.history.size() - 1);
                activity.history.remove(activity.history.size() - 1);
                activity.trimFlag = 0;
            }

            // The two " " entries give the rollback below a second-to-last entry to read right
            // after a reset.
            if(activity.resetFlag == 1) {
                activity.resetFlag = 0;
                activity.history.clear();
                activity.history.add(" ");
                activity.history.add(" ");
            }

            // Text got shorter: restore the previous state from the history
            if(activity.currentLength < activity.prevLength) {
                try {
                    // With one entry both texts are emptied; otherwise composedText returns to the
                    // second-to-last snapshot. For example, history [" ", " ", "x", "xy"] restores
                    // "x" and leaves [" ", " ", "x"]. An empty history makes get throw, which is
                    // caught, and composedText keeps its value.
                    if(activity.history.size() == 1) {
                        activity.composedText = "";
                        activity.pendingText = "";
                    }
                    else {
                        activity.composedText = activity.history.get(activity.history.size() - 2).toString();
                        activity.pendingText = "";
                    }

                    activity.history.remove(activity.history.size() - 1);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                if(activity.inWord == 1) {
                    activity.inWord = 0;
                }
                else {
                    activity.inWord = 1;
                }
            }

            try {
                if(activity.currentLength > activity.prevLength) {
                    if(activity.currentLength > 0 && activity.currentLength != activity.prevLength) {
                        activity.lastChar = String.valueOf(prefix.charAt(prefix.length() - 1));
                    }

                    // A non-letter settles any pendingText, is copied into composedText as typed,
                    // and sets nonLetterFlag so neither letter path below runs for it.
                    if(!activity.lastChar.matches("[a-zA-Z]") && activity.currentLength != activity.prevLength) {
                        if(activity.pendingText != "") {
                            activity.composedText = activity.composedText + activity.pendingText;
                            activity.pendingText = "";
                        }

                        activity.composedText = activity.composedText + activity.lastChar;
                        activity.nonLetterFlag = 1;
                    }
                    else {
                        activity.nonLetterFlag = 0;
                    }

                    activity.currentText = "" + prefix.toString();
                    activity.tail2 = activity.currentLength > 1 ? activity.currentText.substring(activity.currentText.length() - 2, activity.currentText.length()) : "";
                    if((activity.keysV.contains(activity.tail2) || activity.keysC.contains(activity.tail2) || activity.keysV2.contains(activity.tail2))
                            && activity.inWord == 1 && activity.nonLetterFlag != 1) {
                        activity.inWord = 1;
                    }

                    // When the last two characters form no key of "c" or "v", the unit ends:
                    // pendingText is settled and inWord drops to 0, so this same letter falls to
                    // the single-letter path below.
                    if(!activity.keysV.contains(activity.tail2) && !activity.keysC.contains(activity.tail2) && !activity.keysV2.contains(activity.tail2)
                            && activity.nonLetterFlag != 1) {
                        activity.inWord = 0;
                        activity.composedText = activity.composedText + activity.pendingText;
                        activity.pendingText = "";
                    }

                    activity.matchFlag = 0;
                    // Two-letter path: tail3 is the one character before the last two, tail4 the
                    // two before them. A matched pair goes straight into composedText and
                    // pendingText is cleared, not settled, so the pair replaces the single-letter
                    // form. For example, with "k" and "kh" keys of "c" only, typing "k" leaves
                    // c["k"] pending, and "h" then appends c["kh"] in its place.
                    if(activity.currentLength > 1 && activity.inWord == 1 && activity.currentLength > activity.prevLength && activity.nonLetterFlag != 1) {
                        activity.tail2 = activity.currentText.substring(activity.currentText.length() - 2, activity.currentText.length());
                        activity.tail3 = activity.currentLength > 2 ? activity.currentText.substring(activity.currentText.length() - 3, activity.currentText.length() - 2) : "";
                        activity.tail4 = activity.currentLength > 3 ? activity.currentText.substring(activity.currentText.length() - 4, activity.currentText.length() - 2) : "";

                        if(activity.keysV2.contains(activity.tail2) && activity.keysC.contains(activity.tail3)) {
                            activity.dependentBase = activity.tail2.substring(0, activity.tail2.length() - 1);
                            activity.composedText = activity.composedText + activity.mapTable.get(dType).get(activity.tail2);
                        }
                        else if(activity.keysV2.contains(activity.tail2) && activity.keysC.contains(activity.tail4)) {
                            activity.dependentBase = activity.tail2.substring(0, activity.tail2.length() - 1);
                            if(!activity.dependentBase.equals("a")) {
                                activity.composedText = activity.composedText.substring(0, activity.composedText.length() - 1);
                            }

                            activity.composedText = activity.composedText + activity.mapTable.get(dType).get(activity.tail2);
                        }
                        else if(activity.keysC.contains(activity.tail2)) {
                            activity.consonantBase = activity.tail2.substring(0, activity.tail2.length() - 1);
                            // Only when nothing is pending and the pair's first letter is itself a
                            // key is the end of composedText cut before the pair's form is added:
                            // two characters here, one in the "v" case below.
                            if((activity.pendingText.equals("")) && (activity.keysC.contains(activity.consonantBase))) {
                                activity.composedText = activity.composedText.substring(0, activity.composedText.length() - 2);
                            }

                            activity.composedText = activity.composedText + activity.mapTable.get(cType).get(activity.tail2);
                            activity.matchFlag = 1;
                        }
                        else if(activity.keysV.contains(activity.tail2)) {
                            activity.vowelBase = activity.tail2.substring(0, activity.tail2.length() - 1);
                            if((activity.pendingText.equals("")) && (activity.keysV.contains(activity.vowelBase))) {
                                activity.composedText = activity.composedText.substring(0, activity.composedText.length() - 1);
                            }

                            activity.composedText = activity.composedText + activity.mapTable.get(vType).get(activity.tail2);
                            activity.matchFlag = 1;
                        }
                        activity.pendingText = "";
                        activity.inWord = 0;
                    }
                    else if((activity.inWord == 0) && (activity.nonLetterFlag != 1)) {
                        // Single-letter path: tail2 is now only the newest character. Its form
                        // goes into pendingText, and inWord becomes 1 so the next letter tries the
                        // two-letter path.
                        activity.tail2 = String.valueOf(prefix.charAt(prefix.length() - 1));
                        activity.tail3 = activity.currentLength > 1 ? activity.currentText.substring(activity.currentText.length() - 2, activity.currentText.length() - 1) : "";
                        activity.tail4 = activity.currentLength > 2 ? activity.currentText.substring(activity.currentText.length() - 3, activity.currentText.length() - 1) : "";

                        if(activity.keysV2.contains(activity.tail2) && activity.keysC.contains(activity.tail3)) {
                            if(activity.pendingText.length() == 0) {
                                activity.composedText = activity.composedText.substring(0, activity.composedText.length() - 1);
                            }
                            else {
                                activity.pendingText = activity.pendingText.substring(0, activity.pendingText.length() - 1);
                            }

                            activity.pendingText = activity.mapTable.get(dType).get(activity.tail2);
                        }
                        else if(activity.keysV2.contains(activity.tail2) && activity.keysC.contains(activity.tail4)) {
                            if(activity.pendingText.length() == 0) {
                                activity.composedText = activity.composedText.substring(0, activity.composedText.length() - 1);
                            }
                            else {
                                activity.pendingText = activity.pendingText.substring(0, activity.pendingText.length() - 1);
                            }
                            activity.pendingText = activity.mapTable.get(dType).get(activity.tail2);
                        }
                        else if(activity.keysC.contains(activity.tail2)) {
                            activity.pendingText = activity.mapTable.get(cType).get(activity.tail2);
                        }
                        else if(activity.keysV.contains(activity.tail2)) {
                            activity.pendingText = activity.mapTable.get(vType).get(activity.tail2);
                        }

                        activity.inWord = 1;
                    }
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }

            if((activity.composedText != "" || activity.pendingText != "") && activity.currentLength != activity.prevLength) {
                activity.displayView.setText(" " + activity.composedText + activity.pendingText + " ");
            }

            // The shown text is composedText then pendingText, with one space on each side.
            activity.displayView.setText(" " + activity.composedText + activity.pendingText + " ");
            if(activity.currentLength > activity.prevLength) {
                // One snapshot is added per processed character, so the entry before the newest is
                // the state the rollback returns to.
                activity.history.add(activity.composedText + activity.pendingText);
            }

            if(activity.currentLength != activity.prevLength) {
                activity.prevLength = activity.currentLength;
            }

            // prefix equals oldText only on the last pass, so updateDisplay runs once per call,
            // after the full text is processed.
            if(prefix.equals(oldText)) {
                activity.updateDisplay();
            }
        }
    }
}
