package foru.love.stickers;

public abstract class BackPressBaseActivity extends android.support.v7.app.p {

    public BackPressBaseActivity()
    {
    }

    /**
     * e() is answered by calling onBackPressed and returning true.
     */
    @Override
    public final boolean e()
    {
        onBackPressed();
        return true;
    }
}
