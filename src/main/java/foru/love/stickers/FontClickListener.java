package foru.love.stickers;

import android.graphics.Typeface;
import android.view.View;

// applies the txt5.ttf font to the activity's text view and remembers it as the chosen typeface

final class FontClickListener implements View.OnClickListener {

	final AppFrbgSimpleActivity activity;
	
	FontClickListener(AppFrbgSimpleActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// The font is loaded from assets again on every click. customTypeface is static, so the
		// choice outlives this activity instance.
		Typeface book = Typeface.createFromAsset(this.activity.getAssets(), "txt5.ttf");
		this.activity.textView.setTypeface(book);
		AppFrbgSimpleActivity.customTypeface = book;
	}
}
