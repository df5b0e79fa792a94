/*
 * Shows a preview of one shared item and offers buttons to send it to WhatsApp, Facebook,
 * Instagram or any app, download it, or set it as an image. The item is an image from a web URL, a
 * local URI, or plain text. Each button only requests an interstitial; its gate callback class
 * sets interstitialShown and calls back through shareFromCallback into shareForType. shareForType
 * builds an intent from the payload, wraps it in a chooser for that type, and launches it once
 * storage permission is held. The installed-app flags are written by setupViews and read later by
 * createChooserIntent, so setupViews must run before any share.
 */
package com.evdenia.widget;

import com.google.android.greetings.AppServices;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.greetings.ActivityShareContentBinding;
import com.google.android.greetings.AdManager;
import com.google.android.greetings.Router;
import com.google.android.greetings.SectionType;
import com.google.android.greetings.BaseActivity;
import com.google.android.greetings.R;
import com.google.android.greetings.FileUtils;
import com.google.android.greetings.PermissionHelper;
import com.evdenia.dtos.models.ShareActivityPayloadDto;

public class ShareContentActivity extends BaseActivity {
    private final String tag = "ShareContentActivity";

    private ActivityShareContentBinding binding;

    /**
     * Package-private so the callback classes can read it. It is null when the launch intent had
     * no extras, and an empty DTO when the extras lacked a PAYLOAD entry.
     */
    ShareActivityPayloadDto payload;

    /**
     * These five flags come from launch-intent lookups in setupViews. They decide both which
     * buttons stay visible and which package createChooserIntent targets.
     */
    boolean whatsAppInstalled;
    boolean whatsAppBusinessInstalled;
    boolean facebookInstalled;
    boolean facebookLiteInstalled;
    boolean instagramInstalled;
    /**
     * True once any ad gate has opened. onDestroy shows its own interstitial only while this is
     * still false.
     */
    boolean interstitialShown ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialShown = false ;
        binding = ActivityShareContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Loaded before setupViews, which reads payload and stops early when it is null.
        loadPayload();
        setupToolbar(binding.toolbar, binding.adContainer, binding.adFrame,null);
        setupViews();


        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                // If the payload's target activity names the creations-gallery section, back
                // reopens the local gallery before finishing. Otherwise back just finishes.
                if (payload != null && payload.getTargetActivty() != null
                        && payload.getTargetActivty().equals(SectionType.SECTION_YOUR_CREATIONS_GALLERY.name()))
                {
                    Router.getInstance().openLocalGallery(ShareContentActivity.this);
                }
                finish();
            }
        });


    }



    /**
     * Wires the click listeners and records which social apps are installed. It hides buttons that
     * have no app to target, then fills the preview from the payload and hides download and set-as
     * where they cannot work.
     */
    private void setupViews() {

        // Scrollview text only
        binding.textViewBody.setMovementMethod(new ScrollingMovementMethod());








//---------------------- INIT SOME VIEWS --------------------

        setClickListeners();

        // An app counts as installed when the package manager returns a launch intent for its
        // package.
        PackageManager packageManager = getPackageManager();
        whatsAppInstalled =  packageManager.getLaunchIntentForPackage("com.whatsapp") != null;
        whatsAppBusinessInstalled =  packageManager.getLaunchIntentForPackage("com.whatsapp.w4b") != null;
        facebookInstalled =  packageManager.getLaunchIntentForPackage("com.facebook.katana") != null;
        facebookLiteInstalled =  packageManager.getLaunchIntentForPackage("com.facebook.lite") != null;
        instagramInstalled =  packageManager.getLaunchIntentForPackage("com.instagram.android") != null;

        // WhatsApp stays visible if either the regular or the Business app is present; Facebook
        // likewise accepts Facebook Lite.
        if(!whatsAppInstalled && ! whatsAppBusinessInstalled){
            binding.buttonWhatsApp.setVisibility(View.GONE);
        }


        if( !facebookInstalled && !facebookLiteInstalled){
            binding.buttonFacebook.setVisibility(View.GONE);
        }

        if(! instagramInstalled){
            binding.buttonInstagram.setVisibility(View.GONE);
        }







        // Without a payload the screen stays empty: no button has anything to share.
        if (payload == null) {
            return;
        }
        getSupportActionBar().setTitle(payload.getDlgTitle());


        AppServices.getInstance().getLogger().log(tag,"payload:"+payload);


        AppServices.getInstance().getAdManager().loadBanner(binding.adContainer,10000, AdManager.BannerSize.MEDIUM);

        // There are three preview cases. With no web URL but a local URI, the URI is shown as the
        // image. With neither, the body text replaces the image. With a web URL, the image is
        // loaded through Glide. Download is hidden whenever there is no web URL, because
        // ImageDownloadCallback downloads that URL.
        if (payload.getWebUrl() == null || payload.getWebUrl().trim().length() == 0) {
            binding.buttonDownload.setVisibility(View.GONE);
            if (payload.getUriStr() != null) {
                Uri uri = Uri.parse(payload.getUriStr());
                binding.imageViewPreview.setImageURI(uri);
            } else {
                binding.textViewBody.setVisibility(View.VISIBLE);
                binding.imageViewPreview.setVisibility(View.INVISIBLE);
                binding.textViewBody.setText(payload.getBody());
            }
        } else {
            if(binding.imageViewPreview!=null && payload.getWebUrl() != null && payload.getWebUrl().trim().length() > 0){
                // Glide is bound to the context the app flow helper returns; when it returns null,
                // no image is loaded.
                Context dialogCntxt = AppServices.getInstance().getAppFlowHelper().getActiveContext(this);
                if(dialogCntxt != null)
                    Glide.with(dialogCntxt).load(payload.getWebUrl()).placeholder(R.drawable.preview_placeholder).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imageViewPreview);
            }else{
                AppServices.getInstance().getLogger().log(tag,"ImageView_preview or payload.getWebUrl() is null");
            }
        }

        // Set-as is hidden when there is no non-blank local URI, because the set-as intent is
        // built from it. It is also hidden when the dialog title is "Share App".
        if(payload.getUriStr() == null ||  payload.getUriStr().trim().length() == 0 ||  "Share App".equals(payload.getDlgTitle())) {
            binding.buttonSetAs.setVisibility(View.GONE);
        }
        // A share status of 1 hides both download and set-as, regardless of the checks above.
        if(payload !=null){
            if(payload.getShareStatus()==1){
                binding.buttonDownload.setVisibility(View.GONE);
                binding.buttonSetAs.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each click handler only shows an interstitial. The real action runs in the matching
     * callback's onGateOpen, so nothing happens unless the ad manager calls it.
     */
    private void onWhatsAppClicked(View view) {
        AppServices.getInstance().getAdManager().showInterstitial(this, new WhatsAppShareCallback(this));
    }

    private void onFacebookClicked(View view) {
        AppServices.getInstance().getAdManager().showInterstitial(this, new FacebookShareCallback(this));
    }

    private void onInstagramClicked(View view) {
        AppServices.getInstance().getAdManager().showInterstitial(this, new InstagramShareCallback(this));
    }

    private void onMoreClicked(View view) {
        AppServices.getInstance().getAdManager().showInterstitial(this, new GenericShareCallback(this));
    }

    private void onDownloadClicked(View view) {
        AppServices.getInstance().getAdManager().showInterstitial(this, new ImageDownloadCallback(this));
    }

    private void onSetAsClicked(View view) {
        AppServices.getInstance().getAdManager().showInterstitial(this, new SetAsCallback(this));
    }

    /**
     * Launches the intent only when the permission from getStoragePermission is granted. Otherwise
     * it requests that permission with code 102. On a grant it re-enters this method through
     * startIntentFromCallback, where the check now passes; on a denial it shows the permission
     * message instead.
     */
    private void startIntentWithPermission(Intent intent) {
        boolean permissionAllowed = false;
        if (ContextCompat.checkSelfPermission(this, getStoragePermission()) == PackageManager.PERMISSION_GRANTED) {
            permissionAllowed = true;
        } else {
            requestPermission(this, 102, getString(R.string.permission_required_message), new PermissionHelper.PermissionCallback() {
                @Override
                public void onResult(boolean allGranted, int flag) {
                    if (allGranted) {
                        startIntentFromCallback(ShareContentActivity.this, intent);
                    } else {
                        showMessage(Gravity.CENTER_VERTICAL, getString(R.string.permission_required_message));
                    }
                }
            });
        }

        // Before launch, the payload URI is granted to the intent through FileUtils. Every path
        // here comes from shareForType, which has already returned when payload is null.
        if (permissionAllowed) {
            if(payload.getUriStr() != null && Uri.parse(payload.getUriStr()) != null){
                FileUtils.grantUriPermission(this,intent, Uri.parse(payload.getUriStr()));
            }
            startActivity(intent);
        }
    }

    private void setClickListeners() {
        binding.buttonWhatsApp.setOnClickListener(view -> onWhatsAppClicked(view));
        binding.buttonFacebook.setOnClickListener(view -> onFacebookClicked(view));
        binding.buttonInstagram.setOnClickListener(view -> onInstagramClicked(view));
        binding.buttonMore.setOnClickListener(view -> onMoreClicked(view));
        binding.buttonDownload.setOnClickListener(view -> onDownloadClicked(view));
        binding.buttonSetAs.setOnClickListener(view -> onSetAsClicked(view));
    }

    /**
     * Used by every gate callback except download. It does nothing when payload is null or when
     * createChooserIntent returns null, for an unhandled type or set-as without a URI. Any
     * exception is logged, not thrown.
     */
    private void shareForType(int type) {
        try {
            if (payload == null) {

                return;
            }

            Intent intent = buildShareIntent(type);
            if (intent == null) {
                return;
            }

            Intent chooser = createChooserIntent(intent, type);
            if (chooser != null) {
                startIntentWithPermission(chooser);
            }

        } catch (Exception e) {

            AppServices.getInstance().getLogger().logError(tag,"[1]Share dialog exception", e);
        }
    }

    /**
     * Builds the base intent from the payload and also changes the payload: the configured short
     * URL is appended to its body.
     */
    private Intent buildShareIntent(int type) {

        // Type 5 (set as) uses ACTION_ATTACH_DATA; every other type uses ACTION_SEND.
        Intent intent = type != 5
                ? new Intent(Intent.ACTION_SEND)
                : new Intent(Intent.ACTION_ATTACH_DATA);

        String tinyUrl = AppServices.getInstance().getAppConfig().getTinyUrl();
        if (tinyUrl != null && tinyUrl.length() > 0) {
            if (payload.getBody() != null) {
                // The indexOf check appends the URL only once. A body "Hi" becomes "Hi\r\nTo more
                // " plus the URL on the first share and is left as is on later shares.
                if (payload.getBody().indexOf(tinyUrl) == -1) {
                    payload.setBody(payload.getBody()
                            + "\r\nTo more "
                            + tinyUrl
                    );
                }
            } else {
                // A null body becomes just the line break, "To more " and the URL.
                payload.setBody("\r\nTo more "
                        + tinyUrl
                );
            }
        }

        if (payload.getBody() != null) {
            intent.putExtra(Intent.EXTRA_TEXT, payload.getBody());
        }


        // The subject falls back from the payload subject to the app config title, then to a fixed
        // string.
        intent.putExtra(Intent.EXTRA_SUBJECT, payload.getSubject()!=null ? payload.getSubject():
                AppServices.getInstance().getAppConfig()!=null ? AppServices.getInstance().getAppConfig().getTitle()
                        :"Image Shared by Happy Pongal: Greetings,Quotes,Wishes,GIF");

        if (payload.getContentType() != null) {
            intent.setType(payload.getContentType());
        }

        // A local URI is attached as the stream with read and write grant flags, so the receiving
        // app can open it.
        if (payload.getUriStr() != null) {
            Uri uri = Uri.parse(payload.getUriStr());
            if (uri != null) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
        }
        return intent;

    }

    // type: 0 = any app, 1 = WhatsApp, 2 = Facebook, 3 = Instagram, 5 = set as
    private Intent createChooserIntent(Intent intent, int type) {

        if (type == 0) {
            return Intent.createChooser(intent, "Share via:");
        } else if (type == 1) {


            // For types 1 to 3, the intent is pinned to the installed app, preferring the regular
            // one over Business or Lite. If none is installed, no package is set and the chooser
            // lists every app that accepts the intent.
            if(whatsAppInstalled){
                intent.setPackage("com.whatsapp");
            }else if(whatsAppBusinessInstalled){
                intent.setPackage("com.whatsapp.w4b");
            }

            return Intent.createChooser(intent,"Share via:");

        } else if (type == 2) {


            if(facebookInstalled ){
                intent.setPackage("com.facebook.katana");
            }else if(facebookLiteInstalled){
                intent.setPackage("com.facebook.lite");
            }

            return Intent.createChooser(intent,"Share via:");

        } else if (type == 3) {

            if(instagramInstalled){
                intent.setPackage("com.instagram.android");
            }
            return Intent.createChooser(intent,"Share via:");
        }
        else if (type == 5) {
            if(payload.getUriStr() != null && Uri.parse(payload.getUriStr()) != null) {
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setDataAndType(Uri.parse(payload.getUriStr()), "image/*");
                intent.putExtra("jpg", "image/*");
                return Intent.createChooser(intent, "Set As");
            }
            // Without a URI there is nothing to set, so returning null makes shareForType stop.
            return null;
        }

        // Any other type, such as 4, yields null, and no share happens.
        return null;
    }

    /**
     * Package-level static bridges that let the separate callback classes reach the private
     * shareForType and startIntentWithPermission.
     */
    static void shareFromCallback(ShareContentActivity activity, int type) {
        activity.shareForType(type);
    }

    static void startIntentFromCallback(ShareContentActivity activity, Intent intent) {
        activity.startIntentWithPermission(intent);
    }

    public ShareContentActivity() {
        super();
    }

    /**
     * Uses the payload's dialog title when there is one, otherwise the share_title string
     * resource.
     */
    @Override
    public String getScreenTitle() {

        if(payload != null && payload.getDlgTitle() != null){
            return payload.getDlgTitle();
        }
        return getString(R.string.share_title);
    }

    /**
     * Reads the PAYLOAD parcelable from the launch intent. With no extras, payload stays null and
     * setupViews skips the preview. With extras but no entry, payload becomes an empty DTO, so
     * setupViews runs on with null fields.
     */
    public void loadPayload() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            AppServices.getInstance().getLogger().log(tag, "Bundle is null");
            return;
        } else {
            payload = extras.getParcelable("PAYLOAD");
            if (payload == null) {
                AppServices.getInstance().getLogger().log(tag, "payload is null");
                payload = new ShareActivityPayloadDto();
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {

       // If the user leaves without passing any ad gate, one last interstitial is shown; its
       // callback only sets the flag.
       if(!interstitialShown) {
           AppServices.getInstance().getAdManager().showInterstitial(this, new AdManager.AdGateCallback() {
               @Override
               public void onGateOpen(boolean adLoadError) {
                   interstitialShown = true ;
               }
           });
       }
        super.onDestroy();
    }

}
