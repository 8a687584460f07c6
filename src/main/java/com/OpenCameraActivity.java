/*
 * Starts the camera once when the shared SystemTools.TAKE_PICTURE flag is set, clearing the flag
 * first so later creations skip the launch until it is set again. A returned RESULT_OK for
 * TAKE_PICTURE_CODE is passed back to the caller, and any other result closes the screen.
 */
package com;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.tools.SystemTools;

public class OpenCameraActivity extends FragmentActivity {

	public static final int TAKE_PICTURE_CODE = 1001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (SystemTools.TAKE_PICTURE) {

			SystemTools.TAKE_PICTURE = false;

			SystemTools.takePicture(OpenCameraActivity.this,
					System.currentTimeMillis() + "");

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A non-OK result finishes without setResult, so the caller sees RESULT_CANCELED; an OK
		// result with another request code leaves the activity open.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case TAKE_PICTURE_CODE:

				setResult(RESULT_OK);
				finish();

				break;

			default:
				break;
			}

		} else {
			finish();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

}
