/*
 * Error screen whose message, button label and button action are chosen by the ERROR_CODE intent
 * extra. The code is read once in onCreate and captured by the button's click listener, which
 * routes through dispatchAction to performAction. Code 2 means no connectivity; code 1 and the
 * missing-code default -1 both show the unsupported-device text.
 */
package com.evdenia.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.greetings.R;
import com.google.android.greetings.Router;
import com.google.android.greetings.AppServices;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.greetings.ActivityErrorBinding;
import com.evdenia.home.landing.DrawerMenuActivity;

public class ErrorActivity extends AppCompatActivity {

	ActivityErrorBinding binding;


	static void dispatchAction(ErrorActivity errorActivity, int errorCode) {
		errorActivity.performAction(errorCode);
	}

	private void performAction(int errorCode) {
		// Only codes 1 and 2 act; the -1 default shows the code 1 text, but its click does
		// nothing.
		if (errorCode == 1) {
			Router.getInstance().rateApp(this);
		} else if (errorCode == 2) {
			if (AppServices.getInstance().getNetworkHelper().isNetworkAvailable()) {
				// finish runs first, so this screen leaves the back stack as DrawerMenuActivity
				// opens; when offline, the screen stays and a toast is shown instead.
				finish();
				startActivity(new Intent(this, DrawerMenuActivity.class));
			} else {
				Toast.makeText(this, R.string.site_not_reachable, Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityErrorBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		int errorCode = getIntent().getIntExtra("ERROR_CODE", -1);

		if (errorCode == 1 || errorCode == -1) {
			binding.errorMessage.setText("This version of our app does not support your device.\n        Please uninstall this version and download our app from Google Play directly.");
			binding.errorButton.setText("Get App from Google Play");
		} else if (errorCode == 2) {
			binding.errorMessage.setText("Please check your internet connectivity!");
			binding.errorButton.setText("Refresh App");
		}

		binding.errorButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dispatchAction(ErrorActivity.this, errorCode);
			}
		});
	}
}
