/*
 * Hosts the shop's four bottom-tab pages and switches among them by hiding every fragment except
 * the selected one; after recreation it takes the fragment references back from saved state
 * instead of building new ones. Tabs 2 and 3 need a login, and without one the bar returns to tab
 * 0 and the login screen opens. On create it also fetches the latest version name, compares it
 * part by part with the installed one, and offers a dialog that downloads the APK in an AsyncTask,
 * checks its package and signatures against this app, and starts the system installer. EventBus
 * string events change the home tab label, refresh the cart badge and return to the home tab.
 */
package com.peldetec.shop;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Cart;
import com.peldetec.shop.Bean.VersionInfo;
import com.peldetec.shop.Fragment.MallCartFragment;
import com.peldetec.shop.Fragment.MallClassifyFragment;
import com.peldetec.shop.Fragment.MallMeFragment;
import com.peldetec.shop.Utils.CheckLogin;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.NotificationUtils;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.View.DownloadProgressBar;
import com.peldetec.shop.home.MainFragment;
import com.peldetec.shop.net.RxHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Response;

public class MainActivity extends BaseActivity {

    /**
     * EventBus payload that onMessageEvent treats as a request to move the bar back to tab 0.
     */
    public static final String EVENT_KEY_MALL = "MallFragment";

    /**
     * Bundle keys under which onSaveInstanceState stores each tab fragment and onCreate reads it
     * back, so each key must stay unique.
     */
    private static final String MALL_FRAGMENT_KEY = "mMallFragment";//商城Fragment
    private static final String MALL_CLASSIFY_FRAGMENT_KEY = "mMallClassifyFragment";//首页分类fragment
    private static final String MALL_CART_FRAGMENT_KEY = "mCartFragment";//购物车Fragment
    private static final String MALL_ME_FRAGMENT_KEY = "mMallMeFragment";//个人中心Fragment
    //检查权限
    private static final int PERMISSION_REQUESTCODE = 10010;
    /**
     * Used only for the storage request made from the upgrade dialog. It differs from
     * PERMISSION_REQUESTCODE so onRequestPermissionsResult can tell the two requests apart.
     */
    private static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 10011;
    /**
     * Every fragment placed in the container. showFragment hides each entry except the target, so
     * a fragment left out of this list would stay visible under the selected one.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>(4);
    /**
     * Last selected tab, compared in the item listener to detect a repeated tap on tab 0.
     */
    private int currentIndex = 0;
    @BindView(com.lxj.xpopup.R.id.content)
    FrameLayout content;
    @BindView(R.id.bottom_bar)
    BottomBarLayout navigationBar;
    /**
     * Starting tab from the "page" intent extra, 0 by default. Values outside 0..3 make
     * selectFragment show nothing.
     */
    private int page;//当前选择页面
    /**
     * Time of the last back press in milliseconds. Starting at 0 means the first press always
     * shows the exit toast.
     */
    private long exitTime = 0L;
    //home
    private MainFragment mMallFragment;
    private MallClassifyFragment mMallClassifyFragment;//首页分类fragment
    private MallCartFragment mCartFragment;//购物车Fragment
    private MallMeFragment mMallMeFragment;//个人Fragment

    /**
     * Permissions that checkPermission requests in one batch under PERMISSION_REQUESTCODE.
     */
    protected String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
    };
    String curVersion;//当前版本
    /**
     * APK address from the latest version response. It is set before the dialog appears and read
     * when the progress bar is clicked.
     */
    private String downloadUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onMessageEvent receive the strings posted on the default bus.
        EventBus.getDefault().register(this);
        page = getIntent().getIntExtra("page", 0);
        // After recreation the fragment manager has already restored the fragments, so they are
        // looked up by key rather than created again. Tabs never opened come back null and
        // addToList skips them, and no fragment is shown explicitly in this branch.
        if (savedInstanceState != null) {
            mMallFragment = (MainFragment) getSupportFragmentManager().getFragment(savedInstanceState, MALL_FRAGMENT_KEY);
            mMallClassifyFragment = (MallClassifyFragment) getSupportFragmentManager().getFragment(savedInstanceState, MALL_CLASSIFY_FRAGMENT_KEY);
            mCartFragment = (MallCartFragment) getSupportFragmentManager().getFragment(savedInstanceState, MALL_CART_FRAGMENT_KEY);
            mMallMeFragment = (MallMeFragment) getSupportFragmentManager().getFragment(savedInstanceState, MALL_ME_FRAGMENT_KEY);
            addToList(mMallFragment);
            addToList(mMallClassifyFragment);
            addToList(mCartFragment);
            addToList(mMallMeFragment);
        } else {
            selectFragment(page);
        }
        // Runs on every create, including recreation, so the upgrade dialog can appear again.
        checkNewVersion();
        navigationBar.refreshDrawableState();
        // Synced before the listener is attached, so the first tap compares against the starting
        // tab.
        currentIndex = page;
        navigationBar.setCurrentItem(page);

        navigationBar.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // A repeated tap on tab 0 while its label shows the back-to-top text posts
                // SCROLL_TOP and then restores the home label and icon that the "GOTOP" event
                // replaced.
                if (currentPosition == 0 && navigationBar.getBottomItem(0).getTextView().getText().equals("回顶部") && currentIndex == currentPosition) {
                    EventBus.getDefault().post("SCROLL_TOP");
                    navigationBar.getBottomItem(currentPosition).setTextView("首页");
                    navigationBar.getBottomItem(0).setSelectedIcon(R.mipmap.tab_icon_home_x);
                }

                // Cart (2) and profile (3) need a login. Without one, the 200 ms delay lets the
                // bar finish its own selection before it is reset to tab 0. currentIndex still
                // records the tapped position.
                if (currentPosition == 2 || currentPosition == 3) {
                    if (CheckLogin.isLogined()) {
                        selectFragment(currentPosition);
                    } else {
                        new Handler().postDelayed(() -> {
                            navigationBar.setCurrentItem(0);
                            startActivity(new Intent(MainActivity.this, LoginAcitivity.class));
                            ToastUtils.showToast(MainActivity.this, "登录解锁更多功能");
                        }, 200);
                    }
                } else {
                    selectFragment(currentPosition);
                }
                currentIndex = currentPosition;
            }
        });
    }

    private void addToList(Fragment fragment) {
        if (fragment != null) {
            fragments.add(fragment);
        }
    }

    /**
     * The first call for a fragment adds it to the container and to fragments. Later calls for the
     * cart or profile fragment also reload personal info when logged in. In both cases
     * showFragment then hides the others.
     */
    private void addAndShowFragment(Fragment to) {
        if (!to.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(com.lxj.xpopup.R.id.content, to).commit();
            fragments.add(to);
        } else {
            if (to == mCartFragment || to == mMallMeFragment) {
                //切换到购物车或我的界面时加载个人信息
                if (CheckLogin.isLogined()) {
                    setNetPersonInfo();
                }
            }
        }
        showFragment(to);
    }

    /**
     * 检查当前版本
     */
    public void checkNewVersion() {
        // If the package cannot be found, curVersion is left empty for the comparison below.
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            curVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            curVersion = "";
        }

        // The result arrives in DataCallBack.succeed. downloadUrl is recorded only when the server
        // returns a non-null version name.
        GlobalLication.getlication().getApi()
                .getVersion()
                .enqueue(new DataCallBack<BaseBean<VersionInfo>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<VersionInfo>> response) {
                        String serviceVersion = response.body().getData().getVersion().getVersion();
                        String updateInfo = response.body().getData().getVersion().getUpdateInfo();
                        if (serviceVersion != null) {
                            // Dot-separated parts are compared as numbers: "1.2.0" against
                            // "1.3.0" gives a negative value and shows the dialog. If the
                            // installed name could not be read, curVersion is empty and any
                            // non-empty server version compares greater.
                            int compareResult = compareVersionNames(curVersion, serviceVersion);
                            downloadUrl = response.body().getData().getVersion().getDownloadUrl();
                            if (compareResult < 0)
                                showNewVersionDialog(serviceVersion, updateInfo);
                        }
                    }
                });
    }

    /**
     * Splits both names on dots and compares part by part, padding the shorter one with "0". So
     * "1.2" equals "1.2.0", and "1.10" is greater than "1.9". Returns a negative, zero or positive
     * value as a is lower than, equal to or higher than b.
     */
    private static int compareVersionNames(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            String x = i < pa.length ? pa[i].trim() : "0";
            String y = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                // Long keeps long numeric parts from overflowing. If either part fails to parse,
                // both are compared as strings: "" against "1" gives a negative result, and "2a"
                // against "2b" also gives a negative result.
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private Dialog mUpgradeDialog;
    private DownloadProgressBar mProgressBar;

    //新版本dialog
    public void showNewVersionDialog(String version, String updataInfo) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_check_new_version2, null, false);
        mUpgradeDialog = new Dialog(this);
        mUpgradeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mUpgradeDialog.setContentView(view);

        TextView versionName = (TextView) view.findViewById(R.id.tv_version);
        TextView contentView = (TextView) view.findViewById(R.id.tv_content);
        contentView.setText(updataInfo.replace("|", "\n"));
        mProgressBar = view.findViewById(R.id.round_flikerbar);
        mProgressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A download starts only with write permission and while the bar is still in its
                // initial state. onPreExecute clears that state, so later taps start no second
                // download. If permission is missing, it is requested and the user has to tap
                // again after granting it.
                if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    if (mProgressBar.isInit())
                        new MyDownloadAsync().execute(downloadUrl);
                } else {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL_STORAGE);
                }
            }
        });

        versionName.setText("V " + version);
        mUpgradeDialog.show();
        mUpgradeDialog.setCancelable(false);
        mUpgradeDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Saves the file at the given URL to the external storage root and reports whole-percent steps
     * to the notification and the progress bar. It returns the file only when the signature check
     * passes and null on any failure.
     */
    public class MyDownloadAsync extends AsyncTask<String, Integer, File> {
        NotificationUtils notificationUtils = new NotificationUtils(MainActivity.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            notificationUtils.sendNotification("正在下载Atoshi更新", "",
                    true, 0);
            mProgressBar.setInit(false);//防止多次点击
        }

        //doInBackground方法内部执行后台任务,不可在此方法内修改UI
        @Override
        protected File doInBackground(String... params) {

            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    URL installUrl = new URL(params[0]);
                    HttpURLConnection connection = (HttpURLConnection) installUrl.openConnection();
                    connection.setConnectTimeout(5 * 1000);

                    // This is -1 when the server sends no length, and then no progress is
                    // published.
                    int max = connection.getContentLength();
                    InputStream is = connection.getInputStream();
                    long millis = System.currentTimeMillis();
                    File file = Environment.getExternalStorageDirectory();
                    // The millisecond timestamp in the name gives each download its own file.
                    File saveFile = new File(file, "原子商城" + millis + ".apk");
                    // Try-with-resources closes both streams, and finally always disconnects, even
                    // when a read fails.
                    try (FileOutputStream fos = new FileOutputStream(saveFile);
                         BufferedInputStream bis = new BufferedInputStream(is)) {
                        byte[] buffer = new byte[1024];
                        int len;
                        int total = 0;
                        int oldProgress = 0;
                        while ((len = bis.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                            total += len;
                            //获取当前下载量
                            int newProgress = (int) (total / 1000 * 1.0 / (max / 1000 * 1.0) * 100);
                            // A value is published only when the length is known and progress has
                            // risen by at least one point, which limits notification updates to
                            // about 100.
                            if (max > 0 && newProgress - oldProgress >= 1) {
                                publishProgress(newProgress);
                                oldProgress = newProgress;
                            }
                        }
                    } finally {
                        connection.disconnect();
                    }
                    // A file whose package or signatures differ from this app is deleted and
                    // reported as a failed download.
                    if (!isSignedLikeThisApp(saveFile)) {
                        saveFile.delete();
                        return null;
                    }
                    return saveFile;
                } catch (Exception e) {
                    return null;
                }
            }
            // Nothing is downloaded when external storage is not mounted.
            return null;
        }

        //onPostExecute方法用于在执行完后台任务后更新UI,显示结果
        @Override
        protected void onPostExecute(File result) {
            super.onPostExecute(result);
            if (result != null) {
                notificationUtils.sendNotification("下载完成", "", false, 100);
                Toast.makeText(getApplicationContext(), "下载完成", Toast.LENGTH_SHORT).show();
                mProgressBar.finishLoad();
                // Runs only for a file that passed isSignedLikeThisApp.
                installApk(result);
            } else {
                Toast.makeText(getApplicationContext(), "下载失败！", Toast.LENGTH_SHORT).show();
            }
        }

        //onProgressUpdate方法用于更新进度信息
        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // 更新进度信息
            notificationUtils.sendNotification("正在下载Atoshi更新", "下载进度：" + progress[0] + "%",
                    true, progress[0]);
            mProgressBar.setProgress(progress[0]);
        }
    }

    /**
     * Returns true only when the archive parses, has this app's package name, and both sides have
     * at least one signature with equal signature sets regardless of order. Any exception gives
     * false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSigs = archive.signatures;
            Signature[] ownSigs = own.signatures;
            if (archiveSigs == null || ownSigs == null || archiveSigs.length == 0 || ownSigs.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(ownSigs)));
        } catch (Exception e) {
            return false;
        }
    }

    //安装apk
    protected void installApk(File file) {
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        Uri uri;
        int currentapiVersion = Build.VERSION.SDK_INT;
        // From API 24 a content URI from the FileProvider authority is needed, with a read grant
        // so the installer can open it. Earlier versions take a plain file URI.
        if (currentapiVersion >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(getApplicationContext(), "com.peldetec.shop.fileProvider", file);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = Uri.fromFile(file);
        }

        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    public BottomBarLayout getNavigationBar() {
        return navigationBar;
    }

    /**
     * The cart badge is loaded only when a token is stored.
     */
    @Override
    protected void initData() {
        //获取购物车列表
        if (!TextUtils.isEmpty(PrefTool.getString("token"))) {
            getCart();
        }
    }

    /**
     * 请求购物车列表数据
     */
    private void getCart() {
        // Sends the JSON body {"mall":2} with the stored token. The badge on tab 2 shows the
        // number of cart entries and is hidden when the list is null or empty.
        Map<String, Object> map = new HashMap<>();
        map.put("mall", 2);
        //使用Json添加
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody =
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
        GlobalLication.getlication().getApi().getCart(PrefTool.getString("token"), requestBody)
                .enqueue(new DataCallBack<BaseBean<Cart>>(MainActivity.this) {
                    @Override
                    protected void succeed(Response<BaseBean<Cart>> response) {
                        if (response.body().getData().getShoppingCartList() != null && response.body().getData().getShoppingCartList().size() > 0) {
                            try {
                                // Any exception from setting the badge is swallowed.
                                navigationBar.setMsg(2, String.valueOf(response.body().getData().getShoppingCartList().size()));
                            } catch (Exception e) {

                            }
                        } else {
                            navigationBar.hideMsg(2);
                        }
                    }
                });
    }

    /**
     * 处理接收到的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String TopClass) {
        // Runs on the main thread, and strings that match no case are ignored. "GOTOP" and
        // "MALL_MAIN" swap tab 0's label and icon, and "ADD2CART" refetches the cart badge.
        switch (TopClass) {
            case "GOTOP"://回到顶部
                if (navigationBar != null) {
                    navigationBar.getBottomItem(0).setTextView("回顶部");
                    navigationBar.getBottomItem(0).setSelectedIcon(R.mipmap.mall_go_top);
                }
                break;
            case "MALL_MAIN":
                if (navigationBar != null) {
                    navigationBar.getBottomItem(0).setTextView("首页");
                    navigationBar.getBottomItem(0).setSelectedIcon(R.mipmap.tab_icon_home_x);
                }
                break;
            case "ADD2CART":
                getCart();
                break;
            case EVENT_KEY_MALL:
                // The return to tab 0 happens only if another tab is selected, and it is delayed
                // 200 ms like the login redirect.
                if (navigationBar != null && navigationBar.getCurrentItem() != 0) {
                    new Handler().postDelayed(() -> navigationBar.setCurrentItem(0), 200);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For the batch request a single toast is shown if any permission was refused.
        if (requestCode == PERMISSION_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                ToastUtils.showToast(getBaseContext(), "未开启全部权限");
            }
        } else if (requestCode == PERMISSION_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // A denied request with no rationale left means "don't ask again" was chosen, so
                // the user is told to enable storage in settings. This applies only while the
                // upgrade dialog exists.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && mUpgradeDialog != null) {
                    //拒绝了申请，且勾选了不再提醒，弹出提示，让用户手动开启权限
                    Toast.makeText(this, "请打开文件存储权限", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Returns true for an empty result array.
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the toast finishes the activity, and a later one shows
        // the toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.showToast(this, "再按一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    private void checkPermission(String[] permissions) {
        List<String> needPermission = findPermission(permissions);
        // Requests only the permissions findPermission reports, and makes no request when none
        // remain.
        if (needPermission != null && needPermission.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needPermission.toArray(new String[0]), PERMISSION_REQUESTCODE);
        }
    }

    private List<String> findPermission(String[] permissions) {
        List<String> permission = new ArrayList<>();
        for (String s :
                permissions) {
            // A permission is listed when it is not granted or when the system suggests showing a
            // rationale for it.
            if (ContextCompat.checkSelfPermission(this, s) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, s)
            ) {
                permission.add(s);
            }
        }
        return permission;
    }

    /**
     * Each hide and show is its own transaction. commitAllowingStateLoss lets a switch after
     * onSaveInstanceState go through without throwing.
     */
    private void showFragment(Fragment to) {
        for (Fragment from : fragments) {
            if (from != to) {
                getSupportFragmentManager().beginTransaction().hide(from).commitAllowingStateLoss();
            }
        }
        getSupportFragmentManager().beginTransaction().show(to).commitAllowingStateLoss();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only fragments that have been created are saved, matching the null checks on restore in
        // onCreate.
        if (mMallFragment != null) {
            getSupportFragmentManager().putFragment(outState, MALL_FRAGMENT_KEY, mMallFragment);
        }
        if (mMallClassifyFragment != null) {
            getSupportFragmentManager().putFragment(outState, MALL_CLASSIFY_FRAGMENT_KEY, mMallClassifyFragment);
        }
        if (mCartFragment != null) {
            getSupportFragmentManager().putFragment(outState, MALL_CART_FRAGMENT_KEY, mCartFragment);
        }
        if (mMallMeFragment != null) {
            getSupportFragmentManager().putFragment(outState, MALL_ME_FRAGMENT_KEY, mMallMeFragment);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Creates each tab fragment lazily on first selection and reuses it afterwards.
     */
    private void selectFragment(int position) {
        switch (position) {
            case 0:
                if (mMallFragment == null) {
                    mMallFragment = new MainFragment();
                }
                addAndShowFragment(mMallFragment);
                break;
            case 1:
                if (mMallClassifyFragment == null) {
                    mMallClassifyFragment = new MallClassifyFragment();
                }
                addAndShowFragment(mMallClassifyFragment);
                break;
            case 2:
                if (mCartFragment == null) {
                    mCartFragment = new MallCartFragment();
                }
                addAndShowFragment(mCartFragment);
                break;
            case 3:
                if (mMallMeFragment == null) {
                    mMallMeFragment = new MallMeFragment();
                }
                addAndShowFragment(mMallMeFragment);
                break;
        }
    }

    /**
     * 请求个人信息
     */
    public void setNetPersonInfo() {
        // Subscribes without handlers, so the response is not used here.
        GlobalLication.getlication().getApi()
                .getInfo(PrefTool.getString("token"))
                .compose(RxHelper.observableIO2Main(this))
                .subscribe();
    }
}
