/*
 * Classifies the device once into tier 0, 1 or 2 from processor count, per-app memory class, SDK
 * level and the average maximum core frequency read from sysfs, then caches the tier in a static
 * field.
 */
package com.telviren.idg.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.io.RandomAccessFile;
import java.util.Locale;

public class DeviceUtil
{
    /**
     * -1 marks the tier as not yet computed; any other value is returned as is.
     */
    public static int deviceTier = -1;
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    public static int detectDeviceTier()
    {
        if (deviceTier == -1)
        {
            int sdkVersion = Build.VERSION.SDK_INT;
            int cpuCount = CPU_COUNT;
            // Memory class is the per-app heap limit in megabytes; AppGlobals.appContext must be
            // set before the first call.
            int memoryClass = ((ActivityManager) AppGlobals.appContext.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
            int maxCpufreqSum = 0;
            int maxCpufreqCount = 0;
            float maxCpufreq = 0;

            for (int i = 0; i < cpuCount; ++i)
            {
                String filePath = String.format(Locale.ENGLISH,"/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq",i );
                int val = 0;

                try
                {
                    RandomAccessFile fileReader = new RandomAccessFile(filePath, "r");
                    String line = fileReader.readLine();
                    if (line != null)
                    {
                        int from = -1, to = line.length();
                        for (int i2 = 0; i2 < line.length(); ++i2)
                        {
                            char ch = line.charAt(i2);
                            boolean condition = ch == '-' || (ch >= '0' && ch <= '9');
                            if (condition && from < 0)
                            {
                                from = i2;
                            }
                            else if (!condition && from >= 0)
                            {
                                to = i2 + 1;
                                break;
                            }
                        }
                        if (from >= 0)
                        {
                            try
                            {
                                val = Integer.parseInt(line.subSequence(from, to).toString());
                            } catch (Exception e)
                            {

                            }
                        }
                        // The file holds kHz, so dividing by 1000 gives MHz: 1800000 becomes 1800.
                        // A readable file counts even when parsing fails, adding 0.
                        maxCpufreqSum += val / 1000;
                        ++maxCpufreqCount;
                    }
                    fileReader.close();
                } catch (Throwable ignore) {}
            }
            if (maxCpufreqCount == 0)
            {
                // -1 means no frequency file was read; it passes the 1250 and 2050 MHz checks
                // below but not the 1300 MHz one.
                maxCpufreq = -1;
            } else
            {
                // Averages over the cores read and rounds up: 1800 and 1801 MHz give 1801.
                maxCpufreq = (float) Math.ceil(((float) maxCpufreqSum) / (float) maxCpufreqCount);
            }
            // Tier 1 or 2 needs more than 2 cores and memory class above 100; with 4 or fewer
            // cores it also needs above 1250 MHz or unknown, plus one of above 1300 MHz, memory
            // class above 128 or SDK above 24.
            if ((cpuCount > 2) && (memoryClass > 100) && ((cpuCount > 4) || (maxCpufreq == -1 || maxCpufreq > 1250)) && (cpuCount > 4 || ((maxCpufreq > 1300) || (memoryClass > 128 || sdkVersion > 24))))
            {
                // Tier 2 needs at least 8 cores, memory class above 160 and above 2050 MHz or
                // unknown; 8 cores, 192 and 2400 give 2, but 6 cores give 1.
                if ((cpuCount < 8 || memoryClass <= 160) || (maxCpufreq != -1 && maxCpufreq <= 2050))
                {
                    deviceTier = 1;
                } else
                {
                    deviceTier = 2;
                }
            } else
            {
                deviceTier = 0;
            }
        }
        return deviceTier;
    }
}
