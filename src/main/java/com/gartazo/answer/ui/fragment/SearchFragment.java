/*
 * Shows the question-search screen: an info-flow ad, an eight-topic grid, and camera and promo
 * buttons. It turns a captured, cropped photo into a search. Tapping the camera button or any grid
 * cell runs one capture-with-crop through the TakePhoto instance. The result comes back through
 * onActivityResult into takeSuccess, which opens SearchResultActivity with the image path.
 * getTakePhoto must run before any capture, as initData ensures, because takePhoto() reads the
 * field directly; permission checks go through invoke, which parks a waiting call in invokeParam
 * until onRequestPermissionsResult resumes it.
 */
package com.gartazo.answer.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.gartazo.answer.R;
import com.gartazo.answer.ad.helper.InformationFlowHelper;
import com.gartazo.answer.ad.util.AD;
import com.gartazo.answer.ad.util.Logger;
import com.gartazo.answer.ad.util.Tool;
import com.gartazo.answer.ui.activity.SearchResultActivity;
import com.gartazo.answer.ui.activity.TuiaWebActivity;
import com.gartazo.answer.ui.adapter.SortAdapter;
import com.gartazo.answer.ui.base.BaseFragment;

import java.io.File;

/**
 * 搜索题目
 */
public class SearchFragment extends BaseFragment implements TakePhoto.TakeResultListener, InvokeListener{

    @BindView(R.id.fl_ad)
    FrameLayout mAdLayout;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_tuia)
    ImageView ivTuia;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    Unbinder unbinder;

    /**
     * Target file URI of the latest capture, replaced on each takePhoto() call.
     */
    private Uri                uri;
    /**
     * Square crop settings built once in initData and reused for every capture.
     */
    private CropOptions        cropOptions;
    private TakePhoto          takePhoto;
    /**
     * Set by invoke only when the permission check has to wait, then handed back to
     * PermissionManager once the user answers.
     */
    private InvokeParam        invokeParam;

    /**
     * Eight labels fill the four-column grid as two rows; they only feed the adapter and do not
     * change what a click does.
     */
    private String[] mSorts = {"定义域", "勾股定理", "三角函数", "立体几何", "祈使句", "感叹句", "定语从句", "文言文",};

    @Override
    protected int getContentId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before the base setup runs, so the instance exists
        // before any click can reach takePhoto().
        getTakePhoto().onCreate(savedInstanceState);
        super.initData(savedInstanceState);
        if (AD.isShowGoldLayout()) {
            ivTuia.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when the promo is off.
            ivTuia.setVisibility(View.INVISIBLE);
        }

        // The crop output is a square with the shorter screen side, e.g. a 1080x1920 display crops
        // to 1080x1080.
        int min = Math.min(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        // setWithOwnCrop(false) means cropping does not use TakePhoto's own crop screen.
        cropOptions = new CropOptions.Builder()
                .setOutputX(min)
                .setOutputY(min)
                .setWithOwnCrop(false)
                .create();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initRV();
    }

    private void initRV() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        mRecycleView.setLayoutManager(manager);
        SortAdapter adapter = new SortAdapter(getContext(), mSorts);
        mRecycleView.setAdapter(adapter);

        // Every cell starts the same capture; the clicked position is ignored.
        adapter.setOnItemClickListener(position -> takePhoto());

    }

    private void takePhoto(){
        // A millisecond timestamp names each capture, so repeated shots get new files in the app's
        // external cache directory.
        File file = new File(getContext().getExternalCacheDir(), System.currentTimeMillis() + ".png");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Logger.outPut("debug", file.getAbsolutePath());
        uri = Uri.fromFile(file);
        // Uses the field directly, so getTakePhoto must already have run.
        takePhoto.onPickFromCaptureWithCrop(uri, cropOptions);
    }

    @Override
    protected void processLogic(){
        super.processLogic();
        int screenWidth = Tool.getScreenWidth(getContext());
        // The ad width is the full screen width converted from pixels to dp.
        int screenWidth2Dp = Tool.px2dip(getContext(), screenWidth);

        InformationFlowHelper.create(getContext())
                .showInfoAd(mAdLayout, screenWidth2Dp, 0, getActivity());
    }

    @OnClick({R.id.iv_camera, R.id.iv_tuia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_camera:
                takePhoto();
                break;
            case R.id.iv_tuia:
                Intent intent = new Intent(getContext(), TuiaWebActivity.class);
                intent.putExtra("url", "https://engine.raisinsta.com/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_ADSLOT_ID");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InformationFlowHelper.create(getContext()).destroy();
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null){
            // Created once and wrapped through TakePhotoInvocationHandler with this fragment as
            // listener, so its calls pass through invoke() for the permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // Compression is reapplied on every call, capping images at 500 * 1024 = 512000 bytes.
        takePhoto.onEnableCompress(new CompressConfig.Builder()
                .setMaxSize(500 * 1024).create(), true);
        return takePhoto;
    }


    @Override
    public void takeSuccess(TResult result) {
        // An empty image list is ignored; otherwise only the first image's original path is sent
        // to the result screen.
        if (result.getImages().size() > 0) {
            String originalPath = result.getImages().get(0).getOriginalPath();
            Intent intent = new Intent(getContext(), SearchResultActivity.class);
            intent.putExtra("path", originalPath);
            startActivity(intent);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.e("debug","takeFail = "+ msg);
    }

    @Override
    public void takeCancel() {
        Log.e("debug","takeCancel");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved before super so TakePhoto can rebuild its capture state in initData when the
        // fragment is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam
                .getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            // Only a WAIT result is kept; other results return at once and leave the stored value
            // unchanged.
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult
                (requestCode, permissions, grantResults);
        // Hands the parked invokeParam back so the waiting capture can continue once the user has
        // answered.
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Capture and crop results go to TakePhoto first, which then calls takeSuccess, takeFail
        // or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the view fields and click listeners.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding a second time throws, because the binding refuses to clear twice.
        unbinder.unbind();
    }
}
