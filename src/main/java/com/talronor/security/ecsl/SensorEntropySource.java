package com.talronor.security.ecsl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Class providing entropy obtained from the device sensor
 */
public class SensorEntropySource implements SensorEventListener {
    private final int poolSize = 128; // used random physical pool length.
    private final int minDistinctBytes = 25; // control value verifying if generated entropy is good enough for use.
    private final int timeoutMillis = 10000; // max time to accumulate entropy.
    private final int targetSamples = 200; // number of samples to be collected.
    private final int byteRange = 255; // scale used to map pool values to output bytes

    private SensorManager sensorManager = null;
    private Sensor sensor = null;

    /**
     * Number of entropy samples accumulated
     */
    private volatile int eventCount;

    /**
     * index pool buffer to accumulate next entropy sample
     */
    private int writeIndex;

    /**
     * pool buffer used for accumulating entropy samples
     */
    private float[] entropyPool;

    private Context context;
    private SecureRandom random;

    /**
     * Constructor
     * @param context Application context object
     */
    public SensorEntropySource(Context context) {
        super();
        this.context = context;
        entropyPool = new float[poolSize];
        Arrays.fill(entropyPool, 0.0f);
        random = new SecureRandom();

        // With no SensorManager or no accelerometer, sensor stays null and collectEntropy returns
        // SecureRandom bytes straight away.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }

    /**
     * Called by android API when sensor data changes.
     * Used to accumulate entropy
     * @param event sensor event
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each event adds three axis values to consecutive slots. 200 events give 600 samples,
        // wrapping the 128-slot pool about 4.7 times, so each slot holds a sum.
        addSample(event.values[0]);
        addSample(event.values[1]);
        addSample(event.values[2]);
        this.eventCount += 1;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Accumulate one floating point random sample
     * @param sample new, random sample
     */
    private void addSample(float sample) {
        this.entropyPool[this.writeIndex] += sample;
        writeIndex++;
        if (writeIndex >= poolSize) {
            writeIndex = writeIndex % poolSize;
        }
    }

    /**
     * Return number of distinct bytes in the random sample pool
     * @param values pool buffer with collected entropy
     * @return number of distinct byte values
     */
    private int countDistinctBytes(byte[] values) {
      int rc = 0;
      boolean[] table = new boolean[256];
      Arrays.fill(table, false);
      for (byte b: values) {
         // Shifts signed bytes from -128..127 to table indices 0..255.
         table[(int)b +128] = true;
      }
      for (boolean b: table) {
         if (b == true) rc++;
      }
      Arrays.fill(table, false);

      return rc;
    }

    /**
     * collects entropy from the accelerometer. Waits until enough entropy is collected.
     * @param progressListener progress listener to be set.
     * @return entropy collected
     */
    public byte[] collectEntropy(ProgressListener progressListener) {
        if (sensor == null) {
            // no accelerometer: fall back to SecureRandom output
            byte[] sourceData = new byte[poolSize];
            random.nextBytes(sourceData);
            if (progressListener != null) {
                progressListener.onProgress(1.0f);
            }
            return sourceData;
        }

        // Only the counters are reset. On reuse, the pool starts from the random floats written at
        // the end of the previous run.
        eventCount = 0;
        writeIndex = 0;

        long startTime = System.currentTimeMillis();

        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
        while (eventCount < targetSamples) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Log.i("ECSL", "", e);
                Thread.currentThread().interrupt();
                sensorManager.unregisterListener(this, sensor);
                byte[] sourceData = new byte[poolSize];
                random.nextBytes(sourceData);
                return sourceData;
            }

            if (progressListener != null) {
                // Progress here is a fraction from 0 to 1, reported about every 100 ms.
                progressListener.onProgress(eventCount / (float)targetSamples);
            }

            // After 10000 ms the partial samples are discarded and SecureRandom bytes are returned
            // instead.
            if (System.currentTimeMillis() - startTime > timeoutMillis) {
                sensorManager.unregisterListener(this, sensor);
                byte[] sourceData = new byte[poolSize];
                random.nextBytes(sourceData);
                if (progressListener != null) {
                    progressListener.onProgress(1.0f);
                }
                return sourceData;
            }
        }

        sensorManager.unregisterListener(this, sensor);

        byte[] sourceData = new byte[poolSize];
        Arrays.fill(sourceData, (byte)0);

        // restrict range of output bytes to -128...127
        for (int i = 0; i < poolSize; i++) {
            // float value in interval <0.0, 1.0>
            float f  = (float)Math.abs(entropyPool[i] - Math.floor(entropyPool[i]));
            float shift = -128.0f;
            // Maps f in [0,1) onto -128..127. For example, f = 0.25 gives round(63.75 - 128) =
            // -64.
            sourceData[i] = (byte)Math.round(f * byteRange + shift);
        }

        for (int i = 0; i < poolSize; i++) {
            // Overwrites the sensor sums so the values behind the output do not stay in memory.
            entropyPool[i] = random.nextFloat();
        }

        // Fewer than 25 distinct byte values out of 128 means the whole output is replaced with
        // SecureRandom bytes.
        if (countDistinctBytes(sourceData) < minDistinctBytes) {
            random.nextBytes(sourceData);
        }

        return sourceData;
    }
}
