package foru.love.stickers;

public abstract class BackPressBaseActivity extends android.support.v7.app.AppCompatActivity {

    public BackPressBaseActivity()
    {
    }

    /**
     * The action bar's up arrow is answered by calling onBackPressed and returning true.
     */
    @Override
    public final boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }
}
