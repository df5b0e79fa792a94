package com.google.android.greetings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The cut-out screen: shows the picked image, and "Use image" returns it, whole, to the caller.
 */
public class CutOutActivity extends BaseActivity {

    @Override
    public String getScreenTitle() {
        return getString(R.string.cut_out_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getScreenTitle());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setImageURI(getIntent().getData());
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button use = new Button(this);
        use.setId(R.id.cutOutUseButton);
        use.setText(R.string.cut_out_use);
        use.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().setData(getIntent().getData()).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            finish();
        });
        root.addView(use);
        setContentView(root);
    }
}
