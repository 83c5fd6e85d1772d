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
	 * Rebuilds the converted text on each edit by comparing the new length with previousLength.
	 * history keeps one snapshot of output plus pending text per typed character, so a deletion
	 * can step back to the one before.
	 */
	public final void afterTextChanged(Editable s) {
		activity.nonLetterTyped = 0;
		activity.currentLength = s.length();
		activity.currentText = s.toString();
		String sc = activity.tablePrefix + "c";
		String sv = activity.tablePrefix + "v";
		String sd = activity.tablePrefix + "d";
		// Key lists are rebuilt on every call from the tables picked by tablePrefix plus "c", "v"
		// or "d". A missing table throws here, outside the try blocks.
		activity.consonantKeys = new ArrayList<String>(activity.tables.get(sc).keySet());
		activity.vowelKeys = new ArrayList<String>(activity.tables.get(sv).keySet());
		activity.vowelSignKeys = new ArrayList<String>(activity.tables.get(sv).keySet());
		// When trimHistory is set and at least four snapshots exist, the newest four are dropped
		// together and the flag is cleared.
		if (activity.history.size() >= 4 && activity.trimHistory == 1) {
			activity.history.remove(activity.history.size()-1);
			activity.history.remove(activity.history.size()-1);
			activity.history.remove(activity.history.size()-1);
			activity.history.remove(activity.history.size()-1);
			activity.trimHistory = 0;
		}
		if (activity.resetHistory == 1) {  // start a fresh history when a reset was requested
			activity.resetHistory = 0;
			activity.history.clear();
			// The two placeholders keep get(size() - 2) in range for a deletion right after a
			// reset.
			activity.history.add(" ");
			activity.history.add(" ");
		}
		// A deletion restores the snapshot before the newest and pops the newest. With a single
		// entry the output is emptied instead. Pending, uncombined text is dropped either way.
		if (activity.currentLength < activity.previousLength) {  // a deletion by the user has occured
			try {
				if (activity.history.size() == 1) {
					activity.outputText = "";
					activity.pendingText = "";
				}
				else {
					activity.outputText = activity.history.get(activity.history.size() - 2).toString();
					activity.pendingText = "";
				}
				activity.history.remove(activity.history.size()-1);
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
			// Each deletion flips pairPending, which decides whether the next letter may combine
			// with the one before it.
			if (activity.pairPending == 1) activity.pairPending = 0;
			else activity.pairPending = 1;
		}
		try {
			// Only growth is converted. Deletions and same-length edits leave outputText as set
			// above.
			if (activity.currentLength > activity.previousLength) {
				if (activity.currentLength > 0) {
					if (activity.currentLength != activity.previousLength) {
						activity.lastChar = String.valueOf(s.charAt(s.length() - 1));
					}
				}
				// A non-letter is committed straight away after any pending text. nonLetterTyped
				// then keeps it from pairing with the next letter.
				if (activity.lastChar.matches("[a-zA-Z]") || activity.currentLength == activity.previousLength) {
					activity.nonLetterTyped = 0;
				}
				else {
					if (activity.pendingText != "") {
					activity.outputText = activity.outputText + activity.pendingText;
					activity.pendingText = "";	
					}
					activity.outputText = activity.outputText + activity.lastChar;
					activity.nonLetterTyped = 1;
				}
				activity.inputText  = "" + s.toString();
				activity.token = "";
				// token is the last two typed characters, e.g. input "kha" gives "ha". With one
				// character it stays empty.
				if (activity.currentLength > 1) {
					activity.token = activity.inputText.substring(activity.inputText.length() - 2, activity.inputText.length());
				}
				if (activity.vowelKeys.contains(activity.token) || activity.consonantKeys.contains(activity.token) || activity.vowelSignKeys.contains(activity.token)) { 
					if (activity.pairPending == 1 && activity.nonLetterTyped != 1) activity.pairPending = 1;
				}
				// A two-character token found in no table commits the pending text and turns
				// pairing off, so the next letter starts a new unit.
				if (!activity.vowelKeys.contains(activity.token) && !activity.consonantKeys.contains(activity.token) && !activity.vowelSignKeys.contains(activity.token) && activity.nonLetterTyped != 1) {
					activity.pairPending = 0;
					activity.outputText = activity.outputText + activity.pendingText;
					activity.pendingText = "";
				}
				activity.combined = 0;
				// Pair branch: the last two characters form a table key, so their combined form
				// replaces what was shown for the first letter.
				if (activity.currentLength > 1 && activity.pairPending == 1 && activity.currentLength > activity.previousLength) {
					if (activity.nonLetterTyped != 1) { 
						activity.token = activity.inputText.substring(activity.inputText.length() - 2, activity.inputText.length());
						activity.previousChar = (activity.currentLength > 2) ? activity.inputText.substring(activity.inputText.length() - 3, activity.inputText.length() - 2) : "";
						activity.previousChars = (activity.currentLength > 3) ? activity.inputText.substring(activity.inputText.length() - 4, activity.inputText.length() - 2) : "";
						if (activity.vowelSignKeys.contains(activity.token) && activity.consonantKeys.contains(activity.previousChar)) { 
							// signBase is the token without its last character. Unless it is "a",
							// the last output character is removed before the sign is appended.
							activity.signBase = activity.token.substring(0, activity.token.length() - 1);
							activity.outputText = activity.outputText + activity.tables.get(sd).get(activity.token);
						}
						else if (activity.vowelSignKeys.contains(activity.token) && activity.consonantKeys.contains(activity.previousChars)) {
							activity.signBase = activity.token.substring(0, activity.token.length() - 1);
							if (!activity.signBase.equals("a")) {
								activity.outputText = activity.outputText.substring(0, activity.outputText.length() - 1);
							}
							activity.outputText = activity.outputText + activity.tables.get(sd).get(activity.token);
						}
						else if (activity.consonantKeys.contains(activity.token)) {
							activity.consonantBase = activity.token.substring(0, activity.token.length() - 1);
							// With nothing pending and the token's first letter itself a consonant
							// key, two output characters are removed before the combined consonant
							// is appended.
							if (activity.pendingText.equals("") && activity.consonantKeys.contains(activity.consonantBase)) {
								activity.outputText = activity.outputText.substring(0, activity.outputText.length() - 2);
							}
							activity.outputText = activity.outputText + activity.tables.get(sc).get(activity.token);
							activity.combined = 1;
						}
						else if (activity.vowelKeys.contains(activity.token)) {
							activity.vowelBase = activity.token.substring(0, activity.token.length() - 1);
							// Same idea for vowels, except only one output character is removed.
							if (activity.pendingText.equals("") && activity.vowelKeys.contains(activity.vowelBase)) {
								activity.outputText = activity.outputText.substring(0, activity.outputText.length() - 1);
							}
							activity.outputText = activity.outputText + activity.tables.get(sv).get(activity.token);
							activity.combined = 1;
						}
						// Once a pair is handled, pending text and pairing are reset so a third
						// letter starts a new unit.
						activity.pendingText = "";
						activity.pairPending = 0;
					}
				}
				else if (activity.pairPending == 0 && activity.nonLetterTyped != 1) {
					activity.token = String.valueOf(s.charAt(s.length()-1));
					activity.previousChar = (activity.currentLength > 1) ? activity.inputText.substring(activity.inputText.length() - 2, activity.inputText.length() - 1) : "";
					activity.previousChars = (activity.currentLength > 2) ? activity.inputText.substring(activity.inputText.length() - 3, activity.inputText.length() - 1) : "";
					if (activity.vowelSignKeys.contains(activity.token) && activity.consonantKeys.contains(activity.previousChar)) { 
						if (activity.pendingText.length() == 0) {
							activity.outputText = activity.outputText.substring(0, activity.outputText.length() - 1);
						}
						else {
							activity.pendingText = activity.pendingText.substring(0, activity.pendingText.length() - 1);
						}
						activity.pendingText = activity.tables.get(sd).get(activity.token);
						
					}
					else if (activity.vowelSignKeys.contains(activity.token) && activity.consonantKeys.contains(activity.previousChars)) {
						activity.pendingText = activity.tables.get(sd).get(activity.token);
						if (activity.pendingText.length() == 0) {
							activity.outputText = activity.outputText.substring(0, activity.outputText.length() - 1);
						}
						else {
							activity.pendingText = activity.pendingText.substring(0, activity.pendingText.length() - 1);
						}
					}
					else if (activity.consonantKeys.contains(activity.token)) activity.pendingText = activity.tables.get(sc).get(activity.token);
					else if (activity.vowelKeys.contains(activity.token)) activity.pendingText = activity.tables.get(sv).get(activity.token);
					activity.pairPending = 1;
				}	
			}
		}
		
		catch(Exception ex) {
			ex.printStackTrace();
		}
		// The view is padded with one space on each side and is only rewritten when the length
		// changed.
		if (activity.outputText != "" || activity.pendingText != "") {
			if (activity.currentLength != activity.previousLength)  {
				activity.outputView.setText(" " + activity.outputText + activity.pendingText + " ");
			}
		}
		if (activity.currentLength > activity.previousLength) {  // a new character has been input
			// One snapshot per added character keeps history in step with the deletion branch,
			// which pops one per removal.
			activity.history.add(activity.outputText + activity.pendingText);
		}
		if (activity.currentLength != activity.previousLength) {
			activity.previousLength = activity.currentLength;
		}
	}

	public final void beforeTextChanged(CharSequence s, int start,
            int count, int after) {
    }


    public final void onTextChanged(CharSequence s, int start,
            int before, int count) {
    }
}
