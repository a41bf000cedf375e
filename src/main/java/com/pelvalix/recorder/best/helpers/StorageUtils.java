/*
 * Static checks that external storage is mounted and has enough free space.
 */
package com.pelvalix.recorder.best.helpers;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtils {

    public static boolean isMinimumSpaceAvailable() {
        if(isExternalStorageAvailable()) {
            long bytesAvailable;
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());

            // Both factors are long, so the product cannot overflow int.
            bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();

            // 60 * 1024 * 1024 is 62,914,560 bytes. Less free space than that, or unmounted
            // storage, gives false.
            return bytesAvailable >= 60 * 1024 * 1024;
        }

        return false;
    }

    public static boolean isExternalStorageAvailable() {
        try{
            return "mounted".equals(Environment.getExternalStorageState());
        }catch (Exception e){
            return false;
        }
    }
}
