/*
 * Uploads each selected LocalMedia image to OSS when the Observable is subscribed, emitting one
 * public URL per image in list order. Each image is checked on disk, passed through
 * AppHelper.saveCompressedImage with the compress flag and uploaded through AppUtils.uploadToOss.
 * Its URL is then built by OssManager.buildFileUrl from the same folder path and file name. The
 * first missing file or failed upload ends the stream with onError, and URLs already emitted stay
 * emitted. A null or empty list completes without items.
 */
package app.net.request;

import app.net.callback.ResultListener;
import app.service.oss.OssManager;
import app.share.AppHelper;
import app.share.AppPrefs;
import app.util2.AppUtils;

import com.alibaba.sdk.android.oss.model.OSSResult;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.List;

public final class ImageUploader implements ObservableOnSubscribe<String> {

    public final List mediaList;

    public final boolean compress;

    /**
     * @param mediaList 待上传OSS的图片列表
     * @param compress 图片上传前是否先压缩
     */
    public ImageUploader(List mediaList, boolean compress){
        this.mediaList = mediaList;
        this.compress = compress;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        if (mediaList == null) {
            emitter.onComplete();
            return;
        }
        // The raw list is cast per element, so an entry that is not a LocalMedia throws
        // ClassCastException out of subscribe.
        for (LocalMedia media : (List<LocalMedia>) mediaList) {
            String imgUrl = media.getPath();
            File file = new File(imgUrl);
            if (!file.exists()) {
                emitter.onError(new Throwable("图片不存在！请重新选择"));
                return;
            }

            //压缩图片
            File saveFile = AppHelper.saveCompressedImage(file, compress);
            String path = getUploadFolderPath();
            OSSResult response = AppUtils.uploadToOss(
                    saveFile.getAbsolutePath(), path,
                    saveFile.getName(), new ResultListener<Long[]>() {
                        @Override
                        public void onResult(Long[] result) {

                        }
                    });

            // A null result and any status other than 200 both stop the loop with an error; with
            // 200 the URL is emitted and the next image follows.
            if (response == null) {
                emitter.onError(new Throwable("图片上传失败，请重试！"));
                return;
            } else if (response.getStatusCode() == 200) {
                String newUrl = OssManager.buildFileUrl(path, saveFile.getName());
                emitter.onNext(newUrl);
            } else {
                emitter.onError(new Throwable(new StringBuilder("图片上传失败，错误码：").append(response.getStatusCode()).append(" 请重试！").toString()));
                return;
            }
        }
        emitter.onComplete();
    }

    /**
     * Picks the OSS folder from the host setting: the two listed hosts map to the release folder,
     * and every other host keeps the test folder.
     */
    private static String getUploadFolderPath(){
        String result = "imgV4/test/common";
        switch (AppPrefs.getHost()){
            case "http://gateway.app.example/":
            case "http://pre.app.example/":
                result = "imgV4/release/common";
                break;
        }
        return result;
    }

}
