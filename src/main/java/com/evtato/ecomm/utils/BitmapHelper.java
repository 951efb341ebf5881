package com.evtato.ecomm.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evtato.ecomm.platformutil.network.security.SSLUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Downloads images and stores them as files in the app's private directories.
 */
public class BitmapHelper {
    public boolean downloadAndSaveImage(Context context, String imagePath, String directoryPath, String imageName) {
        boolean isImageSaved = false;
        Bitmap bitmap = null;

        // A null path or malformed URL returns false. Nothing is written unless decoding produced
        // a bitmap.
        if (imagePath != null) {
            try {
                bitmap = getBitmapFrom(new URL(imagePath));
                if (bitmap != null) {
                    isImageSaved = writeBitmap(bitmap, context, directoryPath, imageName);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return isImageSaved;
    }

    public Bitmap getBitmapFrom(URL url) {
        Bitmap bitmap = null;
        // Source should always be a url. Hence open url connection
        // an inputstream. This inputstream can be converted into bitmap.
        // Bitmap factory handles all of the job of decoding to bitmap
        // when format is jpeg or png.
        // Both of this formats are supported on Android.

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
                // Only HTTPS connections get the SSLUtil socket factory; plain HTTP is used
                // unchanged.
                httpsConnection.setSSLSocketFactory(new SSLUtil().getSSLContext().getSocketFactory());
            }
            connection.connect();
            InputStream is = connection.getInputStream();
            // decodeStream returns null for data it cannot decode.
            bitmap = BitmapFactory.decodeStream(new BufferedInputStream(is));
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Read Bitmap from storage.
     *
     * @param context
     * @param imageName
     * @return Bitmap object read fom an image
     */
    public Bitmap getBitmap(Context context, String directoryPath, String imageName) {
        ContextWrapper cw = new ContextWrapper(context);
        // getDir creates the directory, named with an "app_" prefix, under the app's data folder
        // if it is missing.
        File directory = cw.getDir(directoryPath, Context.MODE_PRIVATE);
        File file = new File(directory, imageName);
        FileInputStream fileInputStream = null;
        Bitmap bitmapImage = null;
        try {
            fileInputStream = new FileInputStream(file);
            bitmapImage = BitmapFactory.decodeStream(fileInputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A missing file gives null.
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmapImage;
    }


    /**
     * Write Bitmap to storage.
     *
     * @param bitmap
     * @param context
     * @param imageName
     * @return Status of completion of operation. isTrue write is a suceess.
     */
    public boolean writeBitmap(Bitmap bitmap, Context context, String directoryPath, String imageName) {
        ContextWrapper cw = new ContextWrapper(context);
        boolean writeSuccess;
        File directory = cw.getDir(directoryPath, Context.MODE_PRIVATE);
        File file = new File(directory, imageName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            // False is returned only when opening or closing the file throws.
            writeSuccess = true;
            fileOutputStream.close();
        } catch (IOException e) {
            writeSuccess = false;
        }
        return writeSuccess;
    }
}
