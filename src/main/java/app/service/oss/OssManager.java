package app.service.oss;

import android.content.Context;

import app.presenter.common.GenericPresenter;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;

/**
 * OSS管理者
 */
public class OssManager {

    public static OssManager instance;

    public static final String ossEndpoint = String.format("https://%s", "oss-cn-beijing.aliyuncs.com");

    public Context context;

    public OSS oss;

    public GenericPresenter tokenService;

    /**
     * Each instance builds its own OSS client bound to this credential provider, so tokens are
     * fetched when the client asks.
     */
    public OssManager(Context context){
        this.context = context;
        OssCredentialProvider credentialProvider = new OssCredentialProvider(this);
        oss = new OSSClient(this.context, ossEndpoint, credentialProvider);
    }

    /**
     * Joins path and fileName under the image host with slashes. For example, imgV4/test/common
     * and a.jpg give .../imgV4/test/common/a.jpg.
     */
    public static String buildFileUrl(String path, String fileName){
        return String.format("http://img.app.example/%s/%s", path, fileName);
    }
}
