package app.counter;

/*
import util.ByteArrays;

import tasks.ServiceTask;
*/

import android.database.Cursor;
/*
import android.os.Handler;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.u_2;

import com.google.android.gms.internal.ads.p2_2;
*/
import com.syrolio.counter.db.DateConverters;
import androidx.room.util.CursorUtil;
import com.syrolio.counter.db.AppDatabase_Impl;
import com.syrolio.counter.db.entity.CounterLog;

/*
import eax.EaxKey;
import eax.EaxParameters;
import eax.EaxVariant;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
*/
import java.util.ArrayList;
/*
import java.util.Arrays;
import java.util.Collections;
*/
import java.util.Date;
/*
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import mac.MacKey;
import mac.MacParameters;
import mac.MacVariant;

import app.core.Dispatcher;

import measurement.AppMetadata;
import measurement.ConsentManager;
import measurement.DataCollectionManager;
import measurement.EventClock;
import measurement.MeasurementFlags;
import measurement.MeasurementLogger;
import measurement.MeasurementServiceClient;
import measurement.UploadCallback;
import measurement.UploadRecord;
import measurement.UploadStatus;
import measurement.UploadStatusUpdate;
import measurement.UptimeClock;

import engine.CryptoEngines;
import engine.KeySizeValidator;
*/

import androidx.room.RoomSQLiteQuery;

/*
import keymaterial.ImmutableBytes;

import lookup.BytesKey;
*/

import androidx.room.EntityInsertionAdapter;

import androidx.room.util.DBUtil;

/*
import inject.ObjectProvider;

import prf.PseudoRandomFunction;

import provision.SchedulerProvider;

import bootstrap.InitializerProvider;

import scheduling.WorkScheduler;

import upload.EventUploader;
import upload.WorkInitializer;

import runtime.EventRuntime;
*/

/**
 * Which constructor is used decides what owner, buffer and metadata hold; each method casts them
 * to the types it expects. Calling a method on an instance built for another role fails with a
 * ClassCastException.
 */
public final class CounterLogStore {
/*
    public static CounterLogStore instance;
*/
    public Object owner;
    public Object buffer;
    public Object metadata;

    public CounterLogStore(int i) {
        }

    /**
     * Both lists start as immutable empty lists.
     */
/*
    public CounterLogStore() {
            this.owner = Collections.emptyList();
            this.buffer = Collections.emptyList();
        }
*/

    /**
     * The listener list is copy-on-write, so it can be iterated safely while it changes.
     */
/*
    public CounterLogStore(Runnable runnable) {
            this.metadata = new HashMap();
            this.buffer = new CopyOnWriteArrayList();
            this.owner = runnable;
        }

    public CounterLogStore(byte[] bArr) throws GeneralSecurityException {
            KeySizeValidator.validateAesKeySize(bArr.length);
            SecretKeySpec secretKeySpec = new SecretKeySpec(bArr, "AES");
            this.owner = secretKeySpec;
            // This check runs after the key is stored but before any cipher work, so an object
            // that fails it is never usable.
            if (!p2_2.a(1)) {
                throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
            }
            Cipher cipher = (Cipher) (CryptoEngines.CIPHER.engine.getInstance("AES/ECB/NoPadding"));
            cipher.init(1, secretKeySpec);
            // The first subkey comes from encrypting a zero block with the key. The second subkey
            // is derived again from the first, using the same V1_2.m step. computeCmac relies on
            // owner holding the key and buffer and metadata holding these two subkeys in that
            // order.
            byte[] subkey = V1_2.m(cipher.doFinal(new byte[16]));
            this.buffer = subkey;
            this.metadata = V1_2.m(subkey);
        }

    public CounterLogStore(Object obj, Object obj2, Object obj3) {
            this.owner = obj;
            this.buffer = obj2;
            this.metadata = obj3;
        }
*/

    /**
     * Inserts inside one transaction. The insert is committed only if it completes; endTransaction
     * always runs, so a failure rolls it back.
     */
    public void addEntry(CounterLog counterLog) {
            AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.owner;
            // Database work must not run on the main thread, so this asserts before any
            // transaction is opened.
            appDatabase_Impl.assertNotMainThread();
            appDatabase_Impl.beginTransaction();
            try {
                ((EntityInsertionAdapter) this.buffer).insert(counterLog);
                appDatabase_Impl.setTransactionSuccessful();
            } finally {
                appDatabase_Impl.endTransaction();
            }
        }

/*
    public EaxKey buildAesEaxKey() throws GeneralSecurityException {
        EaxParameters parameters = (EaxParameters) this.owner;
        Dispatcher dispatcher;
        Integer idRequirement;
        // Both parameters and key material are required. The key length must equal the size the
        // parameters declare.
        if (parameters != null && (dispatcher = (Dispatcher) this.buffer) != null) {
            if (((ImmutableBytes) dispatcher.target).data.length != parameters.keySizeBytes) {
                throw new GeneralSecurityException("Key size mismatch");
            }
            EaxVariant noPrefix = EaxVariant.NO_PREFIX;
            EaxVariant variant = parameters.variant;
            // A variant with a prefix needs an ID requirement (metadata), and NO_PREFIX forbids
            // one. Each mismatch is rejected before any prefix is built.
            if (variant != noPrefix && ((Integer) this.metadata) == null) {
                throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
            }
            if (variant == noPrefix) {
                if (((Integer) this.metadata) == null) {
                    // The prefix computed here is not passed to EaxKey, so these branches only
                    // check the arguments.
                    ImmutableBytes.copyFrom(new byte[0]);
                } else {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
            } else if (variant == EaxVariant.ZERO_MARKER_PREFIX) {
                idRequirement = (Integer) this.metadata;
                // A prefixed output is 5 bytes: a marker byte (0 or 1) followed by the ID
                // requirement in big-endian order. For example, ID 1 with the zero marker gives 00
                // 00 00 00 01.
                ByteBuffer byteBuffer = ByteBuffer.allocate(5);
                byteBuffer.put((byte) 0);
                byteBuffer.putInt(idRequirement.intValue());
                ImmutableBytes.copyFrom(byteBuffer.array());
            } else if (variant == EaxVariant.ONE_MARKER_PREFIX) {
                idRequirement = (Integer) this.metadata;
                ByteBuffer allocate = ByteBuffer.allocate(5);
                allocate.put((byte) 1);
                allocate.putInt(idRequirement.intValue());
                ImmutableBytes.copyFrom(allocate.array());
            } else {
                throw new IllegalStateException("Unknown AesEaxParameters.Variant: ".concat(String.valueOf(((EaxParameters) this.owner).variant)));
            }
            return new EaxKey();
        }
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }

    public MacKey buildHmacKey() throws GeneralSecurityException {
        ImmutableBytes outputPrefix;
        MacParameters parameters = (MacParameters) this.owner;
        Dispatcher dispatcher;
        Integer idRequirement;
        if (parameters != null && (dispatcher = (Dispatcher) this.buffer) != null) {
            if (((ImmutableBytes) dispatcher.target).data.length != parameters.keySizeBytes) {
                throw new GeneralSecurityException("Key size mismatch");
            }
            MacVariant noPrefix = MacVariant.NO_PREFIX;
            MacVariant variant = parameters.variant;
            if (variant != noPrefix && ((Integer) this.metadata) == null) {
                throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
            }
            if (variant == noPrefix) {
                if (((Integer) this.metadata) == null) {
                    outputPrefix = ImmutableBytes.copyFrom(new byte[0]);
                } else {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
            } else if (variant == MacVariant.ZERO_MARKER_PREFIX || variant == MacVariant.LEGACY_ZERO_MARKER_PREFIX) {
                idRequirement = (Integer) this.metadata;
                ByteBuffer byteBuffer = ByteBuffer.allocate(5);
                byteBuffer.put((byte) 0);
                byteBuffer.putInt(idRequirement.intValue());
                outputPrefix = ImmutableBytes.copyFrom(byteBuffer.array());
            } else if (variant == MacVariant.ONE_MARKER_PREFIX) {
                idRequirement = (Integer) this.metadata;
                ByteBuffer allocate = ByteBuffer.allocate(5);
                allocate.put((byte) 1);
                allocate.putInt(idRequirement.intValue());
                outputPrefix = ImmutableBytes.copyFrom(allocate.array());
            } else {
                throw new IllegalStateException("Unknown HmacParameters.Variant: ".concat(String.valueOf(((MacParameters) this.owner).variant)));
            }
            return new MacKey((MacParameters) this.owner, outputPrefix);
        }
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }

    @Override
    public byte[] computeCmac(int i, byte[] bArr) throws GeneralSecurityException {
            // Output longer than one AES block (16 bytes) is rejected, because the tag is never
            // longer than a block.
            if (i <= 16) {
                if (!p2_2.a(1)) {
                    throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
                }
                Cipher cipher = (Cipher) (CryptoEngines.CIPHER.engine.getInstance("AES/ECB/NoPadding"));
                cipher.init(1, (SecretKeySpec) this.owner);
                // Messages count whole 16-byte blocks, at least one even when empty. For example,
                // 33 bytes give 3 blocks, the last holding 1 byte; 32 bytes give 2 full blocks.
                int max = Math.max(1, (int) Math.ceil(bArr.length / 16.0d));
                byte[] lastBlock;
                // A complete final block is XORed with the first subkey (buffer). A partial or
                // empty one is padded and XORed with the second subkey (metadata), so both subkeys
                // must be set by the byte[] constructor before this runs.
                if (max * 16 == bArr.length) {
                    lastBlock = ByteArrays.xorRange((max - 1) * 16, 0, 16, bArr, (byte[]) this.buffer);
                } else {
                    byte[] copyOfRange = Arrays.copyOfRange(bArr, (max - 1) * 16, bArr.length);
                    if (copyOfRange.length < 16) {
                        byte[] copyOf = Arrays.copyOf(copyOfRange, 16);
                        // Padding puts 0x80 right after the data and leaves the rest zero. The
                        // check below cannot fail here, because a short last block is always under
                        // 16 bytes.
                        copyOf[copyOfRange.length] = Byte.MIN_VALUE;
                        lastBlock = ByteArrays.xor(copyOf, (byte[]) this.metadata);
                    } else {
                        throw new IllegalArgumentException("x must be smaller than a block.");
                    }
                }
                byte[] bArr2 = new byte[16];
                // All blocks except the last are chained through the cipher, starting from a zero
                // block. The last block is mixed in only in the final call.
                for (int i2 = 0; i2 < max - 1; i2++) {
                    bArr2 = cipher.doFinal(ByteArrays.xorRange(0, i2 * 16, 16, bArr2, bArr));
                }
                // The full 16-byte tag is cut down to the requested length i. For example, i = 8
                // keeps the first 8 bytes.
                return Arrays.copyOf(cipher.doFinal(ByteArrays.xor(lastBlock, bArr2)), i);
            }
            throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
        }
*/

    /**
     * Returns every log in ascending id order. The cursor and query are released even if reading
     * fails partway.
     */
    public ArrayList getAllCounterLogs() {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM counter_log ORDER BY id ASC", 0);
            AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.owner;
            appDatabase_Impl.assertNotMainThread();
            Cursor cursor = DBUtil.query(appDatabase_Impl, query, false);
            ArrayList arrayList;
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int counterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "counterId");
                int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                int deltaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "delta");
                int isAutomaticIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAutomatic");
                int isResetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isReset");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                // The list is presized to the row count, and an empty table gives an empty list.
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    long counterId = cursor.getLong(counterIdIndex);
                    int value = cursor.getInt(valueIndex);
                    int delta = cursor.getInt(deltaIndex);
                    boolean isAutomatic = cursor.getInt(isAutomaticIndex) != 0;
                    boolean isReset = cursor.getInt(isResetIndex) != 0;
                    // A NULL createdAt column is passed as null rather than read as 0.
                    Date createdAt = DateConverters.toDate(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
                    CounterLog counterLog = new CounterLog(counterId, value, delta, isAutomatic, isReset, createdAt);
                    counterLog.setId(cursor.getLong(idIndex));
                    arrayList.add(counterLog);
                }
            } finally {
                cursor.close();
                query.release();
            }
            return arrayList;
        }

/*
    @Override
    public Object get() {
            EventClock eventClock = new EventClock(15);
            UptimeClock uptimeClock = new UptimeClock(15);
            WorkScheduler workScheduler = (WorkScheduler) ((SchedulerProvider) this.owner).get();
            EventUploader eventUploader = (EventUploader) ((UploaderProvider) this.buffer).get();
            WorkInitializer workInitializer = (WorkInitializer) ((InitializerProvider) this.metadata).get();
            return new EventRuntime(eventClock, uptimeClock, workScheduler, eventUploader, workInitializer);
        }
*/

    /**
     * Never returns null; a key that is not present gives an empty, immutable list.
     */
/*
    public List findByKeyBytes(byte[] bArr) {
        List list = (List) ((ConcurrentHashMap) this.owner).get(new BytesKey(bArr));
        if (list == null) {
            return Collections.emptyList();
        }
        return list;
    }
*/

    /**
     * Any pending dispatch is run right away before the new one is queued, so events are never
     * reordered or dropped. The new runnable goes to the front of the handler queue and is
     * remembered so the next call can flush it.
     */
/*
    public void observeLifecycle(m_2 event) {
        Q_2 previousRunnable = (Q_2) this.metadata;
        if (previousRunnable != null) {
            previousRunnable.run();
        }
        Q_2 dispatchRunnable = new Q_2((u_2) this.owner, event);
        this.metadata = dispatchRunnable;
        ((Handler) this.buffer).postAtFrontOfQueue(dispatchRunnable);
    }

    @Override
    public void onUploadResponse(int code, IOException ioException, byte[] response) {
            UploadStatus status;
            ConsentManager consentManager = (ConsentManager) this.owner;
            consentManager.ensureOnWorkerThread();
            UploadRecord uploadRecord = (UploadRecord) this.metadata;
            // Only 200, 204 and 304 with no exception count as success.
            if ((code == 200 || code == 204 || code == 304) && ioException == null) {
                MeasurementLogger measurementLogger = ((DataCollectionManager) consentManager.host).logger;
                DataCollectionManager.ensureInitialized(measurementLogger);
                measurementLogger.verbose.logValue("[sgtm] Upload succeeded for row_id", Long.valueOf(uploadRecord.rowId));
                status = UploadStatus.SUCCESS;
            } else {
                MeasurementLogger measurementLogger2 = ((DataCollectionManager) consentManager.host).logger;
                DataCollectionManager.ensureInitialized(measurementLogger2);
                measurementLogger2.warning.logValues("[sgtm] Upload failed for row_id. response, exception", Long.valueOf(uploadRecord.rowId), Integer.valueOf(code), ioException);
                // Failure codes listed in the comma-separated backoff flag are marked BACKOFF; all
                // other failures are marked FAILURE.
                if (Arrays.asList(((String) MeasurementFlags.backoffResponseCodes.get(null)).split(",")).contains(String.valueOf(code))) {
                    status = UploadStatus.BACKOFF;
                } else {
                    status = UploadStatus.FAILURE;
                }
            }
            AtomicReference atomicReference = (AtomicReference) this.buffer;
            MeasurementServiceClient serviceClient = ((DataCollectionManager) consentManager.host).getServiceClient();
            long rowId = uploadRecord.rowId;
            int statusId = status.id;
            long timestamp = uploadRecord.timestamp;
            UploadStatusUpdate statusUpdate = new UploadStatusUpdate(statusId, rowId, timestamp);
            serviceClient.checkOnWorkerThread();
            serviceClient.checkInitialized();
            AppMetadata appMetadata = serviceClient.getAppMetadata(true);
            serviceClient.runOnService(new ServiceTask(serviceClient, appMetadata, statusUpdate, 23));
            MeasurementLogger measurementLogger3 = ((DataCollectionManager) consentManager.host).logger;
            DataCollectionManager.ensureInitialized(measurementLogger3);
            measurementLogger3.verbose.logStatus(rowId, status, "[sgtm] Updated status for row_id");
            // The final status is published under the reference's monitor, and notifyAll wakes any
            // thread waiting on the result. This happens after the status update is sent to the
            // service.
            synchronized (atomicReference) {
                atomicReference.set(status);
                atomicReference.notifyAll();
            }
        }
*/
}
