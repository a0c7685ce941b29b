package app.service.oss;

import android.content.Context;
import android.net.Uri;

import app.presenter.common.GenericPresenter;
import app.share.AppPrefs;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;

/**
 * OSS管理者
 */
public class OssManager {

    public static OssManager instance;

    public Context context;

    public OSS oss;

    public GenericPresenter tokenService;

    public OssManager(Context context){
        this.context = context;
    }

    /**
     * The OSS client on the host setting (read on first use, as the Retrofit clients do), bound to
     * this credential provider, so tokens are fetched when the client asks. On an IP host the SDK
     * puts to /{objectKey} and sends the Host header given here.
     */
    public OSS oss() {
        if (oss == null) {
            ClientConfiguration conf = new ClientConfiguration();
            conf.setIpWithHeader(Uri.parse(AppPrefs.getHost()).getAuthority());
            oss = new OSSClient(context, AppPrefs.getHost(), new OssCredentialProvider(this), conf);
        }
        return oss;
    }

    /**
     * Joins path and fileName under the image host (the host setting, where oss() puts them) with
     * slashes. For example, imgV4/test/common and a.jpg give .../imgV4/test/common/a.jpg.
     */
    public static String buildFileUrl(String path, String fileName){
        return String.format("%s%s/%s", AppPrefs.getHost(), path, fileName);
    }
}
