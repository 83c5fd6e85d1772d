package foru.love.stickers;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.HashMap;

/*
    This class listens to the input field and converts the typed Latin letters,
    through the lookup tables, into the text shown in the output view.
*/

final class TextInputWatcher implements TextWatcher {
	
	final MainActivityT activity;

	TextInputWatcher(MainActivityT activity) {
        this.activity = activity;
    }
	
	
	/**
	 * Rebuilds the converted text on each edit by comparing the new length with prevLength.
	 * history keeps one snapshot of output plus pending text per typed character, so a deletion
	 * can step back to the one before.
	 */
	public final void afterTextChanged(Editable s) {
		activity.nonLetterFlag = 0;
		activity.currentLength = s.length();
		activity.currentPrefix = s.toString();
		String sc = activity.currentItem + "c";
		String sv = activity.currentItem + "v";
		String sd = activity.currentItem + "d";
		// Key lists are rebuilt on every call from the tables picked by currentItem plus "c", "v"
		// or "d". A missing table throws here, outside the try blocks.
		activity.keysC = new ArrayList<String>(activity.mapTable.get(sc).keySet());
		activity.keysV = new ArrayList<String>(activity.mapTable.get(sv).keySet());
		activity.keysV2 = new ArrayList<String>(activity.mapTable.get(sv).keySet());
		// When trimFlag is set and at least four snapshots exist, the newest four are dropped
		// together and the flag is cleared.
		if (activity.history.size() >= 4 && activity.trimFlag == 1) {
			activity.history.remove(activity.history.size()-1);
			activity.history.remove(activity.history.size()-1);
			activity.history.remove(activity.history.size()-1);
			activity.history.remove(activity.history.size()-1);
			activity.trimFlag = 0;
		}
		if (activity.resetFlag == 1) {  // start a fresh history when a reset was requested
			activity.resetFlag = 0;
			activity.history.clear();
			// The two placeholders keep get(size() - 2) in range for a deletion right after a
			// reset.
			activity.history.add(" ");
			activity.history.add(" ");
		}
		// A deletion restores the snapshot before the newest and pops the newest. With a single
		// entry the output is emptied instead. Pending, uncombined text is dropped either way.
		if (activity.currentLength < activity.prevLength) {  // a deletion by the user has occured
			try {
				if (activity.history.size() == 1) {
					activity.composedText = "";
					activity.pendingText = "";
				}
				else {
					activity.composedText = activity.history.get(activity.history.size() - 2).toString();
					activity.pendingText = "";
				}
				activity.history.remove(activity.history.size()-1);
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
			// Each deletion flips inWord, which decides whether the next letter may combine
			// with the one before it.
			if (activity.inWord == 1) activity.inWord = 0;
			else activity.inWord = 1;
		}
		try {
			// Only growth is converted. Deletions and same-length edits leave composedText as set
			// above.
			if (activity.currentLength > activity.prevLength) {
				if (activity.currentLength > 0) {
					if (activity.currentLength != activity.prevLength) {
						activity.lastChar = String.valueOf(s.charAt(s.length() - 1));
					}
				}
				// A non-letter is committed straight away after any pending text. nonLetterFlag
				// then keeps it from pairing with the next letter.
				if (activity.lastChar.matches("[a-zA-Z]") || activity.currentLength == activity.prevLength) {
					activity.nonLetterFlag = 0;
				}
				else {
					if (activity.pendingText != "") {
					activity.composedText = activity.composedText + activity.pendingText;
					activity.pendingText = "";	
					}
					activity.composedText = activity.composedText + activity.lastChar;
					activity.nonLetterFlag = 1;
				}
				activity.currentText  = "" + s.toString();
				activity.tail2 = "";
				// tail2 is the last two typed characters, e.g. input "kha" gives "ha". With one
				// character it stays empty.
				if (activity.currentLength > 1) {
					activity.tail2 = activity.currentText.substring(activity.currentText.length() - 2, activity.currentText.length());
				}
				if (activity.keysV.contains(activity.tail2) || activity.keysC.contains(activity.tail2) || activity.keysV2.contains(activity.tail2)) { 
					if (activity.inWord == 1 && activity.nonLetterFlag != 1) activity.inWord = 1;
				}
				// A two-character token found in no table commits the pending text and turns
				// pairing off, so the next letter starts a new unit.
				if (!activity.keysV.contains(activity.tail2) && !activity.keysC.contains(activity.tail2) && !activity.keysV2.contains(activity.tail2) && activity.nonLetterFlag != 1) {
					activity.inWord = 0;
					activity.composedText = activity.composedText + activity.pendingText;
					activity.pendingText = "";
				}
				activity.matchFlag = 0;
				// Pair branch: the last two characters form a table key, so their combined form
				// replaces what was shown for the first letter.
				if (activity.currentLength > 1 && activity.inWord == 1 && activity.currentLength > activity.prevLength) {
					if (activity.nonLetterFlag != 1) { 
						activity.tail2 = activity.currentText.substring(activity.currentText.length() - 2, activity.currentText.length());
						activity.tail3 = (activity.currentLength > 2) ? activity.currentText.substring(activity.currentText.length() - 3, activity.currentText.length() - 2) : "";
						activity.tail4 = (activity.currentLength > 3) ? activity.currentText.substring(activity.currentText.length() - 4, activity.currentText.length() - 2) : "";
						if (activity.keysV2.contains(activity.tail2) && activity.keysC.contains(activity.tail3)) { 
							// dependentBase is tail2 without its last character. Unless it is "a",
							// the last output character is removed before the sign is appended.
							activity.dependentBase = activity.tail2.substring(0, activity.tail2.length() - 1);
							activity.composedText = activity.composedText + activity.mapTable.get(sd).get(activity.tail2);
						}
						else if (activity.keysV2.contains(activity.tail2) && activity.keysC.contains(activity.tail4)) {
							activity.dependentBase = activity.tail2.substring(0, activity.tail2.length() - 1);
							if (!activity.dependentBase.equals("a")) {
								activity.composedText = activity.composedText.substring(0, activity.composedText.length() - 1);
							}
							activity.composedText = activity.composedText + activity.mapTable.get(sd).get(activity.tail2);
						}
						else if (activity.keysC.contains(activity.tail2)) {
							activity.consonantBase = activity.tail2.substring(0, activity.tail2.length() - 1);
							// With nothing pending and the token's first letter itself a consonant
							// key, two output characters are removed before the combined consonant
							// is appended.
							if (activity.pendingText.equals("") && activity.keysC.contains(activity.consonantBase)) {
								activity.composedText = activity.composedText.substring(0, activity.composedText.length() - 2);
							}
							activity.composedText = activity.composedText + activity.mapTable.get(sc).get(activity.tail2);
							activity.matchFlag = 1;
						}
						else if (activity.keysV.contains(activity.tail2)) {
							activity.vowelBase = activity.tail2.substring(0, activity.tail2.length() - 1);
							// Same idea for vowels, except only one output character is removed.
							if (activity.pendingText.equals("") && activity.keysV.contains(activity.vowelBase)) {
								activity.composedText = activity.composedText.substring(0, activity.composedText.length() - 1);
							}
							activity.composedText = activity.composedText + activity.mapTable.get(sv).get(activity.tail2);
							activity.matchFlag = 1;
						}
						// Once a pair is handled, pending text and pairing are reset so a third
						// letter starts a new unit.
						activity.pendingText = "";
						activity.inWord = 0;
					}
				}
				else if (activity.inWord == 0 && activity.nonLetterFlag != 1) {
					activity.tail2 = String.valueOf(s.charAt(s.length()-1));
					activity.tail3 = (activity.currentLength > 1) ? activity.currentText.substring(activity.currentText.length() - 2, activity.currentText.length() - 1) : "";
					activity.tail4 = (activity.currentLength > 2) ? activity.currentText.substring(activity.currentText.length() - 3, activity.currentText.length() - 1) : "";
					if (activity.keysV2.contains(activity.tail2) && activity.keysC.contains(activity.tail3)) { 
						if (activity.pendingText.length() == 0) {
							activity.composedText = activity.composedText.substring(0, activity.composedText.length() - 1);
						}
						else {
							activity.pendingText = activity.pendingText.substring(0, activity.pendingText.length() - 1);
						}
						activity.pendingText = activity.mapTable.get(sd).get(activity.tail2);
						
					}
					else if (activity.keysV2.contains(activity.tail2) && activity.keysC.contains(activity.tail4)) {
						if (activity.pendingText.length() == 0) {
							activity.composedText = activity.composedText.substring(0, activity.composedText.length() - 1);
						}
						else {
							activity.pendingText = activity.pendingText.substring(0, activity.pendingText.length() - 1);
						}
						activity.pendingText = activity.mapTable.get(sd).get(activity.tail2);
					}
					else if (activity.keysC.contains(activity.tail2)) activity.pendingText = activity.mapTable.get(sc).get(activity.tail2);
					else if (activity.keysV.contains(activity.tail2)) activity.pendingText = activity.mapTable.get(sv).get(activity.tail2);
					activity.inWord = 1;
				}	
			}
		}
		
		catch(Exception ex) {
			ex.printStackTrace();
		}
		// The view is padded with one space on each side and is only rewritten when the length
		// changed.
		if (activity.composedText != "" || activity.pendingText != "") {
			if (activity.currentLength != activity.prevLength)  {
				activity.displayView.setText(" " + activity.composedText + activity.pendingText + " ");
			}
		}
		if (activity.currentLength > activity.prevLength) {  // a new character has been input
			// One snapshot per added character keeps history in step with the deletion branch,
			// which pops one per removal.
			activity.history.add(activity.composedText + activity.pendingText);
		}
		if (activity.currentLength != activity.prevLength) {
			activity.prevLength = activity.currentLength;
		}
	}

	public final void beforeTextChanged(CharSequence s, int start,
            int count, int after) {
    }


    public final void onTextChanged(CharSequence s, int start,
            int before, int count) {
    }
}
