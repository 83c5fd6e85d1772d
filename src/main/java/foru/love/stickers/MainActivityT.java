/*
 * Converts Latin keystrokes into one of nine Indian scripts as the user types. onCreate fills
 * mapTable with three tables per language. It then wires TextInputWatcher to the input field and
 * the language spinner to ItemSelectionListener, and on restart hands the saved text to
 * TextComposer. The watcher and composer share the typing state held in this activity's fields,
 * and updateDisplay is how the composer writes the input field back. help opens the chart for the
 * current language, and done returns the result.
 */
package foru.love.stickers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Typing in Indian scripts: Latin letters typed into the input field (R.id.texts) are converted by
 * TextInputWatcher, through the tables of the chosen language, into the text of the output view.
 * Done returns the converted text to the editor in the "hindi" extra.
 */
public class MainActivityT extends Activity {

    /**
     * The spinner entries: each names its tables (item + "c" consonants with virama, + "v" vowels,
     * + "d" vowel signs under the same keys as "v") and is the language HelpMainActivityT takes.
     */
    final String[] items = {"Hindi", "Telugu", "Bangla", "Gujarati", "Tamil", "Oriya", "Kannada", "Malayalam", "Punjabi"};
    /**
     * Keyed by language name plus suffix, e.g. "Tamil" + "c" gives "Tamilc"; filled once in
     * onCreate before any watcher or composer exists.
     */
    final HashMap<String, HashMap<String, String>> mapTable = new HashMap<String, HashMap<String, String>>();
    /**
     * Must always be one of items, since it builds table keys and selects the spinner entry on
     * restore.
     */
    String currentItem = items[0];

    // Typing state shared by TextInputWatcher and TextComposer.
    final ArrayList<String> history = new ArrayList<String>(Arrays.asList(" ", " "));
    ArrayList<String> keysC;
    ArrayList<String> keysV;
    ArrayList<String> keysV2;
    int nonLetterFlag = 0;
    int trimFlag = 0;
    int resetFlag = 0;
    int inWord = 0;
    int matchFlag = 0;
    int currentLength = 0;
    int prevLength = 0;
    /** The whole typed text. */
    String currentPrefix = "";
    /** A copy of the typed text taken for matching. */
    String currentText = "";
    String composedText = "";
    String pendingText = "";
    String lastChar = "";
    String tail2 = "";
    String tail3 = "";
    String tail4 = "";
    String dependentBase = "";
    String consonantBase = "";
    String vowelBase = "";

    EditText inputField;
    TextView displayView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_t);
        // Tables come first, so the restore path below, which converts text at once, already has
        // them.
        fillTables();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new MainActivityTAdListener(MainActivityT.this, this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        displayView = (TextView) findViewById(R.id.output);
        inputField = (EditText) findViewById(R.id.texts);
        // The watcher is attached before the restore below, so restored text set into the field
        // also passes through it; updateDisplay's comment explains why nothing is converted twice.
        inputField.addTextChangedListener(new TextInputWatcher(MainActivityT.this));

        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items));
        // After a restart (e.g. the screen turned) the typed text comes back at once: it is
        // converted whole in the language it was typed in. Selecting that entry before the
        // listener is set keeps the listener from clearing it.
        if (savedInstanceState != null) {
            currentItem = savedInstanceState.getString("item");
            // The second argument false only turns off animation; the saved name is one of items,
            // because onSaveInstanceState always stores currentItem.
            spinner.setSelection(Arrays.asList(items).indexOf(currentItem), false);
            // The composer is not stored: constructing it is what runs the conversion.
            new TextComposer(MainActivityT.this, savedInstanceState.getString("typed"));
        }
        spinner.setOnItemSelectedListener(new ItemSelectionListener(MainActivityT.this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("item", currentItem);
        // The raw Latin input is saved rather than the converted output, because the output is
        // rebuilt from it on restore.
        outState.putString("typed", inputField.getText().toString());
    }

    /**
     * Called by TextComposer once the whole text is converted: the input field shows that text
     * again, with the cursor at its end. Its length equals prevLength, so the watcher converts
     * nothing twice.
     */
    void updateDisplay() {
        inputField.setText(currentPrefix);
        inputField.setSelection(currentPrefix.length());
    }

    public void help(View view) {
        Intent intent = new Intent(this, HelpMainActivityT.class);
        // The chart screen gets the language from the "paramName" extra.
        intent.putExtra("paramName", currentItem);
        startActivity(intent);
    }

    /**
     * Returns the converted text (without the padding of the output view) to the editor that
     * asked for it.
     */
    public void done(View view) {
        Intent data = new Intent();
        // Both parts are joined before trimming, so spaces between them stay and only the outer
        // padding goes.
        data.putExtra("hindi", (composedText + pendingText).trim());
        setResult(RESULT_OK, data);
        finish();
    }

    /** One "key=letter" pair per word; "a=" maps the key to nothing (the inherent vowel). */
    private static HashMap<String, String> table(String pairs) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (String pair : pairs.split(" ")) {
            // The limit -1 keeps a trailing empty value: "a=" gives ["a", ""], whereas a plain
            // split would drop it and keyValue[1] would throw ArrayIndexOutOfBoundsException. A
            // pair without "=", or an empty word from a double space, throws the same way; a
            // repeated key keeps its last value.
            String[] keyValue = pair.split("=", -1);
            map.put(keyValue[0], keyValue[1]);
        }
        return map;
    }

    private void fillTables() {
        // Each language takes three calls in the order c, v, d. Most consonant tables share one
        // key set with aspirates such as "kh" and the "sh"/"Sh" pair. All but Bangla have "L";
        // Telugu, Kannada and Malayalam add "R", Telugu and Malayalam also add "zh", and Punjabi
        // lacks "Sh".
        mapTable.put("Hindic", table("k=क् kh=ख् g=ग् gh=घ् c=च् ch=च् Ch=छ् j=ज् jh=झ् T=ट् Th=ठ् D=ड् Dh=ढ् N=ण् t=त् th=थ् d=द् dh=ध् n=न् p=प् ph=फ् b=ब् bh=भ् m=म् y=य् r=र् l=ल् L=ळ् v=व् w=व् sh=श् Sh=ष् s=स् h=ह्"));
        mapTable.put("Hindiv", table("a=अ aa=आ i=इ ii=ई ee=ई u=उ uu=ऊ oo=ऊ e=ए ai=ऐ o=ओ au=औ M=ं H=ः"));
        mapTable.put("Hindid", table("a= aa=ा i=ि ii=ी ee=ी u=ु uu=ू oo=ू e=े ai=ै o=ो au=ौ M=ं H=ः"));
        mapTable.put("Banglac", table("k=ক্ kh=খ্ g=গ্ gh=ঘ্ c=চ্ ch=চ্ Ch=ছ্ j=জ্ jh=ঝ্ T=ট্ Th=ঠ্ D=ড্ Dh=ঢ্ N=ণ্ t=ত্ th=থ্ d=দ্ dh=ধ্ n=ন্ p=প্ ph=ফ্ b=ব্ bh=ভ্ m=ম্ y=য্ r=র্ l=ল্ v=ব্ w=ব্ sh=শ্ Sh=ষ্ s=স্ h=হ্"));
        mapTable.put("Banglav", table("a=অ aa=আ i=ই ii=ঈ ee=ঈ u=উ uu=ঊ oo=ঊ e=এ ai=ঐ o=ও au=ঔ M=ং H=ঃ"));
        mapTable.put("Banglad", table("a= aa=া i=ি ii=ী ee=ী u=ু uu=ূ oo=ূ e=ে ai=ৈ o=ো au=ৌ M=ং H=ঃ"));
        mapTable.put("Punjabic", table("k=ਕ੍ kh=ਖ੍ g=ਗ੍ gh=ਘ੍ c=ਚ੍ ch=ਚ੍ Ch=ਛ੍ j=ਜ੍ jh=ਝ੍ T=ਟ੍ Th=ਠ੍ D=ਡ੍ Dh=ਢ੍ N=ਣ੍ t=ਤ੍ th=ਥ੍ d=ਦ੍ dh=ਧ੍ n=ਨ੍ p=ਪ੍ ph=ਫ੍ b=ਬ੍ bh=ਭ੍ m=ਮ੍ y=ਯ੍ r=ਰ੍ l=ਲ੍ L=ਲ਼੍ v=ਵ੍ w=ਵ੍ sh=ਸ਼੍ s=ਸ੍ h=ਹ੍"));
        mapTable.put("Punjabiv", table("a=ਅ aa=ਆ i=ਇ ii=ਈ ee=ਈ u=ਉ uu=ਊ oo=ਊ e=ਏ ai=ਐ o=ਓ au=ਔ M=ਂ H=ਃ"));
        mapTable.put("Punjabid", table("a= aa=ਾ i=ਿ ii=ੀ ee=ੀ u=ੁ uu=ੂ oo=ੂ e=ੇ ai=ੈ o=ੋ au=ੌ M=ਂ H=ਃ"));
        mapTable.put("Gujaratic", table("k=ક્ kh=ખ્ g=ગ્ gh=ઘ્ c=ચ્ ch=ચ્ Ch=છ્ j=જ્ jh=ઝ્ T=ટ્ Th=ઠ્ D=ડ્ Dh=ઢ્ N=ણ્ t=ત્ th=થ્ d=દ્ dh=ધ્ n=ન્ p=પ્ ph=ફ્ b=બ્ bh=ભ્ m=મ્ y=ય્ r=ર્ l=લ્ L=ળ્ v=વ્ w=વ્ sh=શ્ Sh=ષ્ s=સ્ h=હ્"));
        mapTable.put("Gujarativ", table("a=અ aa=આ i=ઇ ii=ઈ ee=ઈ u=ઉ uu=ઊ oo=ઊ e=એ ai=ઐ o=ઓ au=ઔ M=ં H=ઃ"));
        mapTable.put("Gujaratid", table("a= aa=ા i=િ ii=ી ee=ી u=ુ uu=ૂ oo=ૂ e=ે ai=ૈ o=ો au=ૌ M=ં H=ઃ"));
        mapTable.put("Oriyac", table("k=କ୍ kh=ଖ୍ g=ଗ୍ gh=ଘ୍ c=ଚ୍ ch=ଚ୍ Ch=ଛ୍ j=ଜ୍ jh=ଝ୍ T=ଟ୍ Th=ଠ୍ D=ଡ୍ Dh=ଢ୍ N=ଣ୍ t=ତ୍ th=ଥ୍ d=ଦ୍ dh=ଧ୍ n=ନ୍ p=ପ୍ ph=ଫ୍ b=ବ୍ bh=ଭ୍ m=ମ୍ y=ଯ୍ r=ର୍ l=ଲ୍ L=ଳ୍ v=ଵ୍ w=ଵ୍ sh=ଶ୍ Sh=ଷ୍ s=ସ୍ h=ହ୍"));
        mapTable.put("Oriyav", table("a=ଅ aa=ଆ i=ଇ ii=ଈ ee=ଈ u=ଉ uu=ଊ oo=ଊ e=ଏ ai=ଐ o=ଓ au=ଔ M=ଂ H=ଃ"));
        mapTable.put("Oriyad", table("a= aa=ା i=ି ii=ୀ ee=ୀ u=ୁ uu=ୂ oo=ୂ e=େ ai=ୈ o=ୋ au=ୌ M=ଂ H=ଃ"));
        // Tamil's keys differ most. It has no aspirates and no "M", and several keys share one
        // letter (k and g, T and D, t, th and d, p and b). It adds "ng", "ny", "nn", "R" and "zh",
        // plus "E" and "O" as keys separate from "e" and "o".
        mapTable.put("Tamilc", table("k=க் g=க் ng=ங் c=ச் ch=ச் j=ஜ் ny=ஞ் T=ட் D=ட் N=ண் t=த் th=த் d=த் n=ந் nn=ன் p=ப் b=ப் m=ம் y=ய் r=ர் R=ற் l=ல் L=ள் zh=ழ் v=வ் w=வ் sh=ஷ் s=ஸ் h=ஹ்"));
        mapTable.put("Tamilv", table("a=அ aa=ஆ i=இ ii=ஈ ee=ஈ u=உ uu=ஊ oo=ஊ e=எ E=ஏ ai=ஐ o=ஒ O=ஓ au=ஔ H=ஃ"));
        mapTable.put("Tamild", table("a= aa=ா i=ி ii=ீ ee=ீ u=ு uu=ூ oo=ூ e=ெ E=ே ai=ை o=ொ O=ோ au=ௌ H=ஃ"));
        mapTable.put("Teluguc", table("k=క్ kh=ఖ్ g=గ్ gh=ఘ్ c=చ్ ch=చ్ Ch=ఛ్ j=జ్ jh=ఝ్ T=ట్ Th=ఠ్ D=డ్ Dh=ఢ్ N=ణ్ t=త్ th=థ్ d=ద్ dh=ధ్ n=న్ p=ప్ ph=ఫ్ b=బ్ bh=భ్ m=మ్ y=య్ r=ర్ l=ల్ L=ళ్ v=వ్ w=వ్ sh=శ్ Sh=ష్ s=స్ h=హ్ R=ఱ్ zh=ఴ్"));
        // Telugu, Kannada and Malayalam, like Tamil, add "E" and "O" beside "e" and "o" in both
        // vowel tables.
        mapTable.put("Teluguv", table("a=అ aa=ఆ i=ఇ ii=ఈ ee=ఈ u=ఉ uu=ఊ oo=ఊ e=ఎ E=ఏ ai=ఐ o=ఒ O=ఓ au=ఔ M=ం H=ః"));
        mapTable.put("Telugud", table("a= aa=ా i=ి ii=ీ ee=ీ u=ు uu=ూ oo=ూ e=ె E=ే ai=ై o=ొ O=ో au=ౌ M=ం H=ః"));
        mapTable.put("Kannadac", table("k=ಕ್ kh=ಖ್ g=ಗ್ gh=ಘ್ c=ಚ್ ch=ಚ್ Ch=ಛ್ j=ಜ್ jh=ಝ್ T=ಟ್ Th=ಠ್ D=ಡ್ Dh=ಢ್ N=ಣ್ t=ತ್ th=ಥ್ d=ದ್ dh=ಧ್ n=ನ್ p=ಪ್ ph=ಫ್ b=ಬ್ bh=ಭ್ m=ಮ್ y=ಯ್ r=ರ್ l=ಲ್ L=ಳ್ v=ವ್ w=ವ್ sh=ಶ್ Sh=ಷ್ s=ಸ್ h=ಹ್ R=ಱ್"));
        mapTable.put("Kannadav", table("a=ಅ aa=ಆ i=ಇ ii=ಈ ee=ಈ u=ಉ uu=ಊ oo=ಊ e=ಎ E=ಏ ai=ಐ o=ಒ O=ಓ au=ಔ M=ಂ H=ಃ"));
        mapTable.put("Kannadad", table("a= aa=ಾ i=ಿ ii=ೀ ee=ೀ u=ು uu=ೂ oo=ೂ e=ೆ E=ೇ ai=ೈ o=ೊ O=ೋ au=ೌ M=ಂ H=ಃ"));
        mapTable.put("Malayalamc", table("k=ക് kh=ഖ് g=ഗ് gh=ഘ് c=ച് ch=ച് Ch=ഛ് j=ജ് jh=ഝ് T=ട് Th=ഠ് D=ഡ് Dh=ഢ് N=ണ് t=ത് th=ഥ് d=ദ് dh=ധ് n=ന് p=പ് ph=ഫ് b=ബ് bh=ഭ് m=മ് y=യ് r=ര് l=ല് L=ള് v=വ് w=വ് sh=ശ് Sh=ഷ് s=സ് h=ഹ് R=റ് zh=ഴ്"));
        mapTable.put("Malayalamv", table("a=അ aa=ആ i=ഇ ii=ഈ ee=ഈ u=ഉ uu=ഊ oo=ഊ e=എ E=ഏ ai=ഐ o=ഒ O=ഓ au=ഔ M=ം H=ഃ"));
        mapTable.put("Malayalamd", table("a= aa=ാ i=ി ii=ീ ee=ീ u=ു uu=ൂ oo=ൂ e=െ E=േ ai=ൈ o=ൊ O=ോ au=ൌ M=ം H=ഃ"));
    }
}
