/*
 * On a click, stores camera choice "2" and a false "is" flag in the private "cam" preferences,
 * then opens MyCuteTeddyCamera from the SelectPhoto activity.
 */
package foru.love.stickers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

final class CameraTwoClickListener implements View.OnClickListener {
	
	final SelectPhoto activity;
	
	CameraTwoClickListener(SelectPhoto activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		SharedPreferences preferences = this.activity.getSharedPreferences("cam", Context.MODE_PRIVATE);
	   	SharedPreferences.Editor editorb = preferences.edit();
	   	editorb.putBoolean("is",false);
	   	// This value is the only difference from the "1" listener.
	   	editorb.putString("cam", "2");
	   	editorb.commit();
	   	Intent intent = new Intent().setClass(this.activity, MyCuteTeddyCamera.class);
	   	Bundle data = new Bundle();
	   	this.activity.startActivity(intent);
	}
}
