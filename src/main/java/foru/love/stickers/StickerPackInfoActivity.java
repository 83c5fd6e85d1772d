/*
 * Shows the tray image and publisher contacts of the pack passed as "sticker_pack". The website
 * and e-mail text views get click listeners constructed with this activity and the link value.
 * onAuthorClicked and onWebsiteClicked are public and start a mail chooser or a viewer for that
 * value.
 */
package foru.love.stickers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The pack's publisher links: the e-mail opens a mail app, the website a browser.
 */
public class StickerPackInfoActivity extends BackPressBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_info);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The pack is rebuilt from the parcel; it is null when the extra is missing.
        StickerPack stickerPack = getIntent().getParcelableExtra("sticker_pack");
        if (stickerPack == null) {
            // Opened without a pack: nothing to show.
            finish();
            return;
        }
        ((SimpleDraweeView)findViewById(R.id.tray_image)).setImageURI(
                StickerUriBuilder.getStickerUri(stickerPack.identifier, stickerPack.trayImageFile));
        TextView website = (TextView)findViewById(R.id.view_webpage);
        website.setText(stickerPack.publisherWebsite);
        website.setOnClickListener(new PackInfoLinkClickListener(this, stickerPack.publisherWebsite));
        TextView email = (TextView)findViewById(R.id.send_email);
        email.setText(stickerPack.publisherEmail);
        email.setOnClickListener(new PackInfoClickListener(this, stickerPack.publisherEmail));
    }

    public void onAuthorClicked(String email) {
        // ACTION_SENDTO with a mailto URI narrows the targets to apps that handle mail.
        // Uri.fromParts encodes the address as the scheme-specific part.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        startActivity(Intent.createChooser(intent, getString(R.string.info_send_email)));
    }

    public void onWebsiteClicked(String website) {
        // Uri.parse takes the website string as it is, so it needs a scheme such as https for a
        // browser to handle it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(website)));
    }
}
