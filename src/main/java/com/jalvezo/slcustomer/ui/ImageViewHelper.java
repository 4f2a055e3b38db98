/*
 * Shows an image in an ImageView from a cache folder on external storage, and downloads it from
 * the server when it is not cached yet. loadImage clears the view and resolves the name inside the
 * download folder. Names whose canonical path leaves that folder are refused. A cached file is
 * decoded at once through getImageThumbnail. Otherwise a request is sent, and the Handler decodes
 * the Base64 reply, writes it with savePic to the same path, then decodes that file. Any exception
 * in loadImage is swallowed and leaves the view empty.
 */
package com.jalvezo.slcustomer.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import android.util.Base64;
import com.jalvezo.slcustomer.XwhAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageViewHelper {
    public static void loadImage(final ImageView view, final String pic) {
        try {
            // Cleared first so a reused view does not keep its previous image while loading or
            // when a check below returns early.
            view.setImageDrawable(null);
            //先读本地下载文件夹里是否已经下载
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return;
            }
            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            final String path = absolutePath + "/KYCloud/download/";
            final String fname = path + pic;
            File cFile = new File(fname);
            // A name such as "../x.jpg" resolves outside the download folder and is refused here;
            // an IOException from the check falls to the outer catch.
            if (!isInsideFolder(new File(path), cFile)) {
                return;
            }
            if (cFile.exists()) {
                //本地图片存在的话，直接读取本地图片
                Bitmap bitmap = ImageViewHelper.getImageThumbnail(fname);
                view.setImageBitmap(bitmap);
            } else {
                // The no-argument Handler binds to the calling thread's Looper, so loadImage must
                // run on a Looper thread such as the main thread; handleMessage then runs there
                // and may touch the view.
                Handler downPicHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        String msgStr = (String) msg.obj;
                        // 3 is the what code passed to XwhAPI.get_string below; the reply is
                        // expected as {"result":{"valueBase64":...}}.
                        if (msg.what == 3) {
                            if (!TextUtils.isEmpty(msgStr)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(msgStr);
                                    JSONObject resultJo = jsonObject.getJSONObject("result");
                                    String piclist = resultJo.getString("valueBase64");
                                    byte[] bb = Base64.decode(piclist, Base64.DEFAULT);
                                    // Saved before decoding because getImageThumbnail reads from
                                    // the file path, and the saved file lets later calls take the
                                    // cached branch.
                                    savePic(bb, fname);
                                    Bitmap bitmap = ImageViewHelper.getImageThumbnail(fname);
                                    view.setImageBitmap(bitmap);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                };
                HashMap<String, Object> hm = new HashMap<>();
                hm.put("name", pic);
                XwhAPI.get_string("http://server.example:40000/api/Assist/DownloadPhoto.api", hm, downPicHandler, 3);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * The appended separator stops a sibling folder such as ".../download2" from passing a bare
     * prefix test against ".../download".
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String folderPath = folder.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(folderPath + File.separator);
    }

    /**
     * The first decode only reads the size. be is the larger of w/400 and h/400, and at least 1.
     * For example, 1600x1200 gives 4 and 3, so be is 4 and the result is 400x300. An image under
     * 400 on both sides gives be 0, which becomes 1 (full size). extractThumbnail then scales to
     * exactly w/be by h/be, even if the decoder used a different sample size.
     */
    private static Bitmap getImageThumbnail(String imagePath) {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds=false;
        int h = options.outHeight;
        int w=options.outWidth;

        int beWidth = w/400;
        int beHeight = h/400;
        int be = 1;
        if (beWidth > beHeight) {
            be = beWidth;
        }else {
            be = beHeight;
        }
        if (be <= 0) {
            be = 1;
        }

        options.inSampleSize=be;
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        // OPTIONS_RECYCLE_INPUT recycles the intermediate decoded bitmap once the thumbnail is
        // made.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, w/be, h/be, ThumbnailUtils.OPTIONS_RECYCLE_INPUT );
        return bitmap;
    }

    /**
     * Writes only when storage is mounted, and creates the download folder first; fname is already
     * a path inside it. Write errors are ignored silently.
     */
    private static void savePic(byte[] bb, String fname) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            String path = absolutePath + "/KYCloud/download/";
            File f = new File(path);
            if (!f.exists()) {
                f.mkdirs();
            }
            try (FileOutputStream fos = new FileOutputStream(fname)) {
                fos.write(bb);
                fos.flush();
            } catch (IOException e) {
            }
        }
    }
}
