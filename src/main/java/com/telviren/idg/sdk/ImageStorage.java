package com.telviren.idg.sdk;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import com.telviren.idg.sdk.utils.SdkConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Images go to the app-private imageDir and videos to vidDir. getDir creates the directory when it
 * is missing.
 */
public class ImageStorage {
  /**
   * Writes JPEG at quality 100 to imageDir/<name>.jpg. It returns the absolute path, or "" when an
   * exception reaches the outer handler.
   */
  public static String saveImage(Context context, Bitmap bitmap, String name) {
    ContextWrapper cw = new ContextWrapper(context);
    try {
      File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
      File path = new File(directory, name + ".jpg");

      FileOutputStream fos = null;
      try {
        fos = new FileOutputStream(path);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        try {
          fos.flush();
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return path.getAbsolutePath();
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * If SdkConfig.isPaused is set, it writes PNG at 100, otherwise JPEG at 80. Either way the file
   * is named .jpg.
   */
  public static String saveImageWithMetadata(Context context, Bitmap bitmap, String name) {
    ContextWrapper cw = new ContextWrapper(context);
    try {
      File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
      File path = new File(directory, name + ".jpg");

      FileOutputStream fos = null;
      try {
        fos = new FileOutputStream(path);
        if (SdkConfig.isPaused) {
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } else {
          bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        }
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        try {
          fos.flush();
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      // The EXIF tag is written only after the stream is closed, so ExifWriter works on the
      // finished file.
      if (SdkConfig.isNetworkRequired) {
        ExifWriter exifWriter = new ExifWriter(context, path);
        exifWriter.setAttribute("Make", "Acme");
        exifWriter.save();
      }
      return path.getAbsolutePath();
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * Only builds the path and creates no file. For the same name, it matches the path saveImage
   * writes.
   */
  public static String getImagePath(Context context, String name) {
    ContextWrapper cw = new ContextWrapper(context);
    String path =
        cw.getDir("imageDir", Context.MODE_PRIVATE).getAbsolutePath() + "/" + name + ".jpg";
    return path;
  }

  /**
   * extension is given without the leading dot.
   */
  public static String getImagePathWithExtension(Context context, String name, String extension) {
    ContextWrapper cw = new ContextWrapper(context);
    String path =
        cw.getDir("imageDir", Context.MODE_PRIVATE).getAbsolutePath()
            + "/"
            + name
            + "."
            + extension;
    return path;
  }

  /**
   * Uses the same PNG/JPEG rule as saveImageWithMetadata. A null context skips the EXIF step.
   * Errors are logged, not thrown.
   */
  public static void writeBitmap(Context context, String path, Bitmap bitmap) {
    try {
      File file = new File(path);
      if (file.exists()) {
        file.deleteOnExit();
      }
      FileOutputStream fos = new FileOutputStream(path);
      if (SdkConfig.isPaused) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
      } else {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
      }
      fos.flush();
      fos.close();
      if (SdkConfig.isNetworkRequired) {
        if (context != null) {
          ExifWriter exifWriter = new ExifWriter(context, file.getAbsoluteFile());
          exifWriter.setAttribute("Make", "Acme");
          exifWriter.save();
        }
      }
    } catch (Exception e) {
      Logger.logError(e);
    }
  }

  /**
   * Walks depth-first and marks each file and directory for deletion at JVM exit, so nothing is
   * removed immediately. Paths that do not exist are ignored.
   */
  public static void deleteRecursively(File dir) {
    if (dir.isDirectory()) {
      for (File subDir : dir.listFiles()) {
        deleteRecursively(subDir);
      }
    } else if (!dir.isFile()) {
      return;
    }
    dir.deleteOnExit();
  }

  /**
   * name is used as given, and no extension is added.
   */
  public static String getVideoPath(Context context, String name) {
    ContextWrapper cw = new ContextWrapper(context);
    File directory = cw.getDir("vidDir", Context.MODE_PRIVATE);
    File path = new File(directory, name);
    return path.getAbsolutePath();
  }

  // The names the eKYC screens call these helpers by.

  public static String save(Context context, Bitmap bitmap, String name) {
    return saveImage(context, bitmap, name);
  }

  public static String saveBitmap(Context context, Bitmap bitmap, String name) {
    return saveImageWithMetadata(context, bitmap, name);
  }

  public static String load(Context context, String name) {
    return getImagePath(context, name);
  }

  public static String getFilePath(Context context, String name, String extension) {
    return getImagePathWithExtension(context, name, extension);
  }

  public static String path(Context context, String name) {
    return getVideoPath(context, name);
  }

  public static String getFilePathByName(Context context, String name) {
    return getVideoPath(context, name);
  }
}
