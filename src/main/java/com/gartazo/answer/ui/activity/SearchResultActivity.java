/*
 * Runs an image question search and shows the answer in an embedded web page. initData reads the
 * image path from the "path" extra, loads a bundled HTML page into a hidden BridgeWebView and
 * starts the search. initWidget sizes the scan frame, shows the photo and starts a scanning-line
 * animation together with a loading dialog. The image is JPEG-compressed and Base64-encoded under
 * a size limit, then sent to the OCR question search. The search callbacks post to mHandler, which
 * stops the animation, updates the hint and sets isBack. On a non-empty result the JSON is parsed,
 * the first question becomes mQuestionEntity, and its fields go to the page through the JS bridge.
 */
package com.gartazo.answer.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gartazo.answer.R;
import com.gartazo.answer.ad.helper.ADHelper;
import com.gartazo.answer.ad.helper.InformationFlowHelper;
import com.gartazo.answer.ad.helper.RewardVideoHelper;
import com.gartazo.answer.ad.util.Logger;
import com.gartazo.answer.ad.util.Tool;
import com.gartazo.answer.entity.QuestionEntity;
import com.gartazo.answer.entity.SearchQuestionResult;
import com.gartazo.answer.ui.base.BaseActivity;
import com.gartazo.answer.ui.dialog.LoadingDialog;
import com.gartazo.answer.ui.util.ImageUtils;
import com.youdao.ocr.question.OCRListener;
import com.youdao.ocr.question.OCRParameters;
import com.youdao.ocr.question.OcrErrorCode;
import com.youdao.ocr.question.SearchingImageQuestion;
import com.youdao.sdk.app.EncryptHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.tool_back)
    ImageView toolBack;
    @BindView(R.id.tool_title)
    TextView toolTitle;
    @BindView(R.id.tool_layout)
    RelativeLayout toolLayout;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.scan_line)
    ImageView scanLine;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rl_scan)
    RelativeLayout rlScan;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.web_view)
    BridgeWebView webView;
    @BindView(R.id.rl)
    RelativeLayout rl;


    private String filePath;
    private InformationFlowHelper mHelper;
    private TranslateAnimation translateAnimation;
    /**
     * False until the search reports success or failure. While it is false, both the system back
     * button and the toolbar back icon do nothing.
     */
    private boolean isBack = false;

    // 识别失败
    private static final int FAIL = 1;
    // 识别成功
    private static final int SUCCESS = 2;

    private QuestionEntity mQuestionEntity;
    private Gson gson;
    private SearchQuestionResult searchQuestionResult;
    private LoadingDialog loadingDialog;

    /**
     * Created on the main thread during field initialisation, so it runs on the main looper, and
     * the OCR callbacks use it to move their UI work there. FAIL and SUCCESS differ only in the
     * hint text; both stop the scan line and set isBack.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FAIL:
                    releaseAnimation();
                    tvHint.setText(R.string.scan_fail);
                    isBack = true;
                    break;

                case SUCCESS:
                    releaseAnimation();
                    tvHint.setText(R.string.scan_sucess);
                    isBack = true;
                    break;
            }
        }
    };

    OCRParameters ocrParameters;

    /**
     * showQuestionResult replaces this with the list from the parsed result, which is why the size
     * check there also tests for null.
     */
    List<QuestionEntity> list = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        isBack = false;
        // Created here and destroyed in onDestroy.
        mHelper = InformationFlowHelper.create(this);
        filePath = getIntent().getStringExtra("path");

        ocrParameters = new OCRParameters.Builder()
                .timeout(200000)
                .packageName(getPackageName())
                .build();

        // The dialog is created only once. initWidget shows it, and dismissDialog hides it when
        // either OCR callback runs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        // The page stays hidden until showQuestionResult has a result to display.
        webView.setVisibility(View.GONE);
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d("jsBridge log", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // Loads the bundled page, which must register the "getQuestionData" handler that
        // sendDataToJS calls.
        webView.loadUrl("file:///android_asset/dist/index.html");
        // The image is decoded, compressed and encoded on the calling thread before the search
        // request is handed off.
        searchQuestion(filePath);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolLayout.setBackgroundResource(R.color.color_tab);
        toolTitle.setTextColor(Color.WHITE);
        toolTitle.setText(R.string.search_result);
        toolBack.setImageResource(R.drawable.icon_back_white);

        int windowWidth = Tool.getScreenWidth(this);
        // Integer division truncates before multiplying. A width of 1080 px gives a 972 x 432
        // frame, and 1085 px gives 972 x 434.
        int photoWidth = windowWidth / 10 * 9;
        int photoHeight = windowWidth / 5 * 2;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(photoWidth, photoHeight);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        rlScan.setLayoutParams(params);

        // The photo is 20 px narrower and 20 px shorter than the frame and is centred in it, which
        // leaves a 10 px border on each side.
        RelativeLayout.LayoutParams photoParam = new RelativeLayout.LayoutParams(photoWidth - 20, photoHeight - 20);
        photoParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        ivPhoto.setLayoutParams(photoParam);

        Glide.with(this).load(filePath).into(ivPhoto);

        tvHint.setText(R.string.scan);
        startScanAnimation();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    protected void processLogic() {
        super.processLogic();

        int width = Tool.getScreenWidth(this);
        Tool.px2dip(this, width);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the scan line when the screen is no longer visible.
        releaseAnimation();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, and the ad helper after it.
        webView.destroy();
        super.onDestroy();
        mHelper.destroy();
    }


    private void startScanAnimation() {
        // Moves the scan line down by 95% of its parent's height and back again, 800 ms each way,
        // repeating until released.
        translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.95f);
        translateAnimation.setDuration(800);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        scanLine.startAnimation(translateAnimation);
    }

    private void releaseAnimation() {
        // The null checks let this run from the handler, from onStop, or from both. It cancels the
        // stored animation and also clears whatever animation the view still holds.
        if (translateAnimation != null) {
            translateAnimation.cancel();
            translateAnimation = null;
        }

        if (scanLine.getAnimation() != null) {
            scanLine.clearAnimation();
        }
    }

    @Override
    public void onBackPressed() {
        // Until isBack is set, back presses are swallowed.
        if (isBack) {
            super.onBackPressed();
        } else {
            return;
        }
    }

    @OnClick({R.id.tool_back, R.id.iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tool_back:
                if (isBack) {
                    finish();
                }
                break;

            case R.id.iv:
            // The reward video is shown through ADHelper. rl is revealed, and the iv trigger
            // hidden, only when the video closes.
            ADHelper.getInstance().showVideoAD(this,new RewardVideoHelper.OnRewardVideoListener(){
                @Override
                public void onVideoClose() {
                    rl.setVisibility(View.VISIBLE);
                    iv.setVisibility(View.GONE);
                }
                });

                break;
        }
    }

    /**
     * 搜索题目
     */
    private void searchQuestion(String path) {
        Bitmap bitmap;
        // With no path, a bundled drawable is used, so the search still has an image to send.
        if (TextUtils.isEmpty(path)) {
            // 没有图片路径，使用默认图片
            bitmap = ImageUtils.readBitmapFromAsset(getResources(), R.drawable.ocr_question);
        } else {
            bitmap = ImageUtils.readBitmapFromFile(path);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        // Starts at full JPEG quality and re-encodes in steps of 10 while the Base64 text is
        // longer than 512 * 1024 = 524288 characters. It stops at quality 0 even if the text is
        // still too long, so there are at most ten re-encodings. Example: 700000 characters at
        // quality 100 leads to retries at 90, 80 and so on until the text fits. Base64 is about
        // 4/3 the size of the JPEG, so the limit is roughly 393216 JPEG bytes.
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        byte[] bytes = stream.toByteArray();
        String data = EncryptHelper.getBase64(bytes);

        // 压缩图片
        while (data.length() > 512 * 1024 && quality > 0) {
            quality -= 10;
            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            bytes = stream.toByteArray();
            data = EncryptHelper.getBase64(bytes);
        }
        // 调用搜题API
        SearchingImageQuestion.getInstance(ocrParameters).startSearching(data, new OCRListener() {
            @Override
            public void onError(final OcrErrorCode error) {
                Logger.outPut("debug", "onError");
                // Posting to mHandler makes the dialog, toast and hint changes happen on the main
                // thread. The FAIL message is queued and handled after this runnable finishes.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        mHandler.sendEmptyMessage(FAIL);
                        int errorCode = error.getCode();
                        // Error code 0 is treated as "no matching question" and gets a fixed
                        // message. Any other code is shown together with its text.
                        if (errorCode == 0) {
                            Toast.makeText(SearchResultActivity.this, "对不起，没有搜到这道题", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(SearchResultActivity.this, error.getCode() + error.toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }

            @Override
            public void onResult(final String result) {
                Logger.outPut("debug", "onResult = " + result);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The SUCCESS message and the iv trigger's visibility apply even when
                        // result is empty; only parsing and the JS call are skipped in that case.
                        mHandler.sendEmptyMessage(SUCCESS);
                        dismissDialog();
                        iv.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(result)) {
                            filePath = "";
                            showQuestionResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * 关闭加载框
     */
    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showQuestionResult(String result) {
        webView.setVisibility(View.VISIBLE);
        gson = new Gson();
        searchQuestionResult = gson.fromJson(result, SearchQuestionResult.class);
        list = searchQuestionResult.getQuestions();
        // With a null or empty question list, mQuestionEntity keeps its previous value (null on
        // first use), and getJsonObject then yields an empty object.
        if (list != null && list.size()>0){
            mQuestionEntity = list.get(0);
        }
        sendDataToJS();


    }

    /**
     * 发送数据给H5
     */
    private void sendDataToJS() {
        Logger.outPut("debug", "sendDataToJS");
        // Passes the JSON text to the page's "getQuestionData" handler. Whatever the page returns
        // is logged and shown as a short toast.
        webView.callHandler("getQuestionData", getJsonObject(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Logger.outPut("debug", "data = " + data);
                Toast.makeText(SearchResultActivity.this, data, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取搜索结果
     */
    public String getJsonObject() {
        // Returns "{}" when no question is selected. Otherwise it returns seven properties, with
        // subject and comment always sent as empty strings.
        JsonObject paramsJson = new JsonObject();
        if (mQuestionEntity != null) {
            paramsJson.addProperty("id", mQuestionEntity.getId());
            paramsJson.addProperty("question", mQuestionEntity.getContent());
            paramsJson.addProperty("answer", mQuestionEntity.getAnswer());
            paramsJson.addProperty("subject", "");
            paramsJson.addProperty("comment", "");
            paramsJson.addProperty("analysis", mQuestionEntity.getAnalysis());
            paramsJson.addProperty("knowledge", mQuestionEntity.getKnowledge());
        }
        return paramsJson.toString();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind looks up views in the activity's window, so the content view must be
        // set by this point.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
    }
}
