/*
 * Turns a request and a device report into one byte array. The request's text is encoded and then
 * scrambled in place by mixBytes, using a signed value that buildSignBits folds from the request's
 * own bits and the report's numbers and flags. Fifteen more byte segments follow, taken from the
 * report's DeviceDetails and AppDetails. Optional fields fall back to an empty array, and
 * collections are encoded element by element and joined. One shared instance serves as the
 * Accumulator, and its apply hands the pair to encodeRequest; the helpers also update the two
 * static counters shared by all calls.
 */
package app.tango.o;

import app.tango.protection.ByteArrays;
import app.tango.protection.Encoding;

import com.welrorel.protection.functional.Accumulator;
import com.welrorel.protection.functional.ConcatIterable;
import com.welrorel.protection.functional.FlatteningIterator;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.IterableIterator;
import com.welrorel.protection.functional.MappingIterator;
import com.welrorel.protection.functional.OptionalValue;
import com.welrorel.protection.functional.PairIterator;
import com.welrorel.protection.functional.Reducer;
import com.welrorel.protection.functional.TransformingIterable;
import com.welrorel.protection.model.AppDetails;
import com.welrorel.protection.model.DeviceDetails;
import com.welrorel.protection.model.DeviceReport;
import com.welrorel.protection.model.Pair;
import com.welrorel.protection.model.Receiver;
import com.welrorel.protection.model.SignatureHash;
import com.welrorel.protection.model.addErrorHandler;
import com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class SignatureEncoder implements Accumulator {
    // Counters driving the opaque branch checks.
    private static int flowCounter;
    /**
     * Single shared encoder returned by getInstance; it holds no per-instance state.
     */
    private static final SignatureEncoder INSTANCE;
    /**
     * Zero-length fallback for absent optional fields, so such fields add no bytes.
     */
    private static final byte[] EMPTY_BYTES;
    private static int branchCounter;

    static {
        branchCounter = 1;
        INSTANCE = new SignatureEncoder();
        EMPTY_BYTES = new byte[0];
        int i = flowCounter;
        int i1 = i & 0x57;
        int i2 = (i | 0x57) & ~i1;
        int i3 = -(-(i1 << 1));
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        branchCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Encodes a SignatureHash as its $$a string in Encoding.charset.
     */
    private static byte[] encodeField(SignatureHash field) {
        int i = branchCounter + 45;
        flowCounter = i % 128;
        int i1 = i % 2 != 0 ? 39 : 26;
        String str = field.$$a;
        if (i1 != 39) {
            return str.getBytes(Encoding.charset);
        }
        str.getBytes(Encoding.charset);
        throw null;
    }

    /**
     * Builds the full payload for one request as sixteen byte segments. The first is the request's
     * $$a text scrambled by mixBytes; the rest come from the report's $$b DeviceDetails and
     * BuildConfig AppDetails.
     */
    private static byte[] encodeRequest(lambda$createDefaultErrorHandlerMap$6 request,
            DeviceReport handler) {
        int i = flowCounter;
        int i1 = ((i | 0x52) << 1) - (i ^ 0x52);
        int i2 = (i1 & ~0) + (i1 | 0xffffffff);
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        DeviceDetails token = handler.$$b;
        AppDetails config = handler.BuildConfig;
        String str = request.$$a;
        Charset charset = Encoding.charset;
        byte[] bytes = str.getBytes(charset);
        // The sign value has to be computed before mixBytes, because mixBytes rewrites bytes in
        // place while buildSignBits must read the unmodified first byte and bit stream.
        int signBits = buildSignBits(bytes, handler.$$b, handler.BuildConfig);
        // The slot index fixes where each field sits in the input to concatAll, so moving an
        // assignment changes the result.
        byte[][] parts = new byte[16][];
        // mixBytes returns the same array it is given, so parts[0] and bytes are one object.
        parts[0] = mixBytes(bytes, signBits);
        parts[1] = token.internalFailureToken.getBytes(charset);
        // Each value of token.protection is encoded on its own by encodeProtection, and the
        // results are joined in iteration order.
        parts[2] = ByteArrays.concatIterable(token.protection.map(value -> encodeProtection(value)));
        OptionalValue failure = config.protection.map(value -> encodeFailure(value));
        byte[] empty = EMPTY_BYTES;
        // From here, an absent optional value contributes EMPTY_BYTES, so it adds nothing, just as
        // an empty string would.
        parts[3] = (byte[]) failure.orElse(empty);
        parts[4] = (byte[]) config.addErrorHandler.map(value -> encodeAscii(value)).orElse(empty);
        parts[5] = token.getToken.getBytes(charset);
        parts[6] = (byte[]) config.handleToken.map(iterable -> encodeIterable(iterable)).orElse(empty);
        parts[7] = (byte[]) token.handleToken.map(collection -> encodeCollection(collection)).orElse(empty);
        // Encodes the values of the blockingGetToken map in the map's value iteration order; the
        // keys are not included.
        parts[8] = ByteArrays.concatIterable(TransformingIterable.transform(value -> encodeStringBytes(value),
                token.blockingGetToken.values()));
        // Each Receiver in setSubclassErrorHandlingOn contributes its four fields through
        // encodeReceiver.
        parts[9] = ByteArrays.concatIterable(IterableUtils.toList(TransformingIterable.transformValues(receiver -> encodeReceiver(receiver),
                config.setSubclassErrorHandlingOn)));
        parts[10] = (byte[]) config.createDefaultErrorHandlerMap.map(value -> encodeInteger(value)).orElse(empty);
        parts[11] = (byte[]) config.isSubclassErrorHandlingOn.map(value -> encodeSafe(value)).orElse(empty);
        parts[12] = (byte[]) config.lambda$createDefaultErrorHandlerMap$6.map(value -> encodeLong(value)).orElse(empty);
        parts[13] = (byte[]) config.lambda$protection$3.map(value -> encodeLongValue(value)).orElse(empty);
        parts[14] = (byte[]) config.lambda$protection$2.map(value -> encodeUtf8(value)).orElse(empty);
        // This field is not optional; it is encoded through its toString text.
        parts[15] = config.lambda$protection$4.toString().getBytes(charset);
        byte[] concatAll = ByteArrays.concatAll(parts);
        int i5 = flowCounter;
        int i6 = i5 & 0x41;
        int i7 = (i5 | 0x41) & ~i6;
        int i8 = i6 << 1;
        int i9 = ((i7 | i8) << 1) - (i7 ^ i8);
        branchCounter = i9 % 128;
        int i10 = i9 % 2;
        return concatAll;
    }

    /**
     * Returns the shared INSTANCE typed as an accumulator from a request and a DeviceReport to
     * bytes.
     */
    public static Accumulator<lambda$createDefaultErrorHandlerMap$6, DeviceReport, byte[]> getInstance() {
        int i = flowCounter + 122 - 0 - 1;
        int i1 = i % 128;
        branchCounter = i1;
        SignatureEncoder signatureEncoder;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            signatureEncoder = INSTANCE;
            int i2 = 3 / 0;
        } else {
            signatureEncoder = INSTANCE;
        }
        int i2 = ((i1 | 0x5a) << 1) - (i1 ^ 0x5a);
        int i3 = ((i2 | 0xffffffff) << 1) - ~i2;
        flowCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 14 : 65) == 65) {
            return signatureEncoder;
        }
        throw null;
    }

    /**
     * Encodes each SignatureHash with encodeField and joins the results in iteration order.
     */
    private static byte[] encodeIterable(Iterable<SignatureHash> iterable) {
        int i = flowCounter;
        int i1 = i & 0x43;
        int i2 = i ^ 0x43 | i1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
        byte[] encoded = ByteArrays.concatIterable(TransformingIterable.transform(field -> encodeField(field),
                iterable));
        int i5 = branchCounter;
        int i6 = i5 & 0x53;
        int i7 = (i5 ^ 0x53 | i6) << 1;
        int i8 = -((i5 | 0x53) & ~i6);
        int i9 = (i7 & i8) + (i8 | i7);
        flowCounter = i9 % 128;
        if ((i9 % 2 != 0 ? 0 : 1) != 1) {
            int i10 = 79 / 0;
            return encoded;
        }
        return encoded;
    }

    /**
     * Encodes the string in Encoding.charset, the same conversion the other string helpers here
     * use.
     */
    private static byte[] encodeUtf8(String str) {
        int i = flowCounter;
        int i1 = i & 0x35;
        int i2 = ((i ^ 0x35 | i1) << 1) - ((i | 0x35) & ~i1);
        branchCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 13 : 42) != 13) {
            return str.getBytes(Encoding.charset);
        }
        str.getBytes(Encoding.charset);
        throw null;
    }

    /**
     * Same conversion as encodeUtf8; it is applied to config.addErrorHandler.
     */
    private static byte[] encodeAscii(String str) {
        int i = branchCounter;
        int i1 = i & 0x25;
        int i2 = (i ^ 0x25 | i1) << 1;
        int i3 = -((i | 0x25) & ~i1);
        int i4 = (i2 & i3) + (i3 | i2);
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        byte[] bytes = str.getBytes(Encoding.charset);
        int i6 = branchCounter;
        int i7 = (i6 ^ 0x66) + ((i6 & 0x66) << 1);
        int i8 = ((i7 | 0xffffffff) << 1) - ~i7;
        flowCounter = i8 % 128;
        if ((i8 % 2 != 0 ? 1 : 0) != 1) {
            return bytes;
        }
        throw null;
    }

    /**
     * Same string conversion, applied to config.protection.
     */
    private static byte[] encodeFailure(String str) {
        int i = branchCounter + 8;
        int i1 = ((i | 0xffffffff) << 1) - ~i;
        flowCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 85 : 24) != 85) {
            byte[] bytes = str.getBytes(Encoding.charset);
            int i2 = flowCounter;
            int i3 = i2 & 0x15;
            int i4 = -(-(i2 ^ 0x15 | i3));
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            branchCounter = i5 % 128;
            int i6 = i5 % 2;
            return bytes;
        }
        str.getBytes(Encoding.charset);
        throw null;
    }

    /**
     * Same string conversion, applied to each value of token.protection.
     */
    private static byte[] encodeProtection(String str) {
        int i = flowCounter;
        int i1 = i & ~0x19 | ~i & 0x19;
        int i2 = -(-((i & 0x19) << 1));
        int i3 = (i1 & i2) + (i2 | i1);
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
        byte[] bytes = str.getBytes(Encoding.charset);
        int i5 = branchCounter;
        int i6 = (i5 & 0x47) + (i5 | 0x47);
        flowCounter = i6 % 128;
        int i7 = i6 % 2;
        return bytes;
    }

    /**
     * Accumulator entry point: the casts throw ClassCastException for any other argument types,
     * and the work is delegated to encodeRequest.
     */
    @Override
    public final Object apply(Object request, Object handler) {
        int i = branchCounter;
        int i1 = (i & 0x29) + (i | 0x29);
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        byte[] encoded = encodeRequest((lambda$createDefaultErrorHandlerMap$6) request,
                (DeviceReport) handler);
        int i3 = flowCounter + 52 - 1;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
        return encoded;
    }

    /**
     * Encodes one addErrorHandler as the names from its BuildConfig followed by those from its
     * Protection, each through encodeHandlerName, joined together.
     */
    private static byte[] encodeHandlerPair(addErrorHandler handler) {
        int i = branchCounter;
        int i1 = (i & 0x31) + (i | 0x31);
        flowCounter = i1 % 128;
        Function<String, byte[]> encoder;
        Iterable names;
        // Both arms build the same concatenation; they differ only in how the two iterables are
        // passed.
        if ((i1 % 2 != 0 ? 1 : 0) != 1) {
            encoder = str -> encodeHandlerName(str);
            names = ConcatIterable.concat(handler.BuildConfig, handler.Protection);
        } else {
            encoder = str -> encodeHandlerName(str);
            Iterable[] iterables = new Iterable[2];
            iterables[0] = handler.BuildConfig;
            iterables[1] = handler.Protection;
            names = ConcatIterable.concat(iterables);
        }
        byte[] encoded = ByteArrays.concatIterable(TransformingIterable.transform(encoder,
                names));
        int i2 = flowCounter;
        int i3 = i2 & 0x1f;
        int i4 = i2 ^ 0x1f | i3;
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        branchCounter = i5 % 128;
        int i6 = i5 % 2;
        return encoded;
    }

    /**
     * Encodes a Receiver as ErrorHandler, $$a, Protection and $$b in that order, joined.
     */
    private static byte[] encodeReceiver(Receiver receiver) {
        int i = flowCounter;
        int i1 = i & 0x1f;
        int i2 = i ^ 0x1f | i1;
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
        // $$b is written as decimal text, so 42 adds the two bytes of "42".
        byte[] encoded = ByteArrays.concatIterable(IterableUtils.toList(TransformingIterable.transformValues(str -> encodeStringPlain(str),
                new String[]{receiver.ErrorHandler, receiver.$$a, receiver.Protection, Integer.toString(receiver.$$b)})));
        int i5 = branchCounter;
        int i6 = i5 ^ 0x49;
        int i7 = (i5 & 0x49) << 1;
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        flowCounter = i8 % 128;
        int i9 = i8 % 2;
        return encoded;
    }

    /**
     * Decimal text of the integer, e.g. -7 becomes "-7"; a null Integer fails when unboxed.
     */
    private static byte[] encodeInteger(Integer num) {
        int i = flowCounter;
        int i1 = ((i | 0x7b) << 1) - (i ^ 0x7b);
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        byte[] bytes = Integer.toString(num.intValue()).getBytes(Encoding.charset);
        int i3 = branchCounter;
        int i4 = i3 & 0x71;
        int i5 = -(-(i3 | 0x71));
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        flowCounter = i6 % 128;
        int i7 = i6 % 2;
        return bytes;
    }

    private static byte[] encodeSafe(String str) {
        int i = flowCounter + 103 - 1;
        int i1 = ~i + ((i & ~0) << 1);
        branchCounter = i1 % 128;
        byte[] bytes;
        if ((i1 % 2 == 0 ? 1 : 0) != 1) {
            bytes = str.getBytes(Encoding.charset);
        } else {
            bytes = str.getBytes(Encoding.charset);
            int i2 = 28 / 0;
        }
        return bytes;
    }

    private static byte[] encodeStringPlain(String str) {
        int i = flowCounter;
        int i1 = (i & 0x74) + (i | 0x74) - 1;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        byte[] bytes = str.getBytes(Encoding.charset);
        int i3 = flowCounter;
        int i4 = (i3 & 0x23) - ~(i3 | 0x23) - 1;
        branchCounter = i4 % 128;
        int i5 = i4 % 2;
        return bytes;
    }

    /**
     * Decimal text of the Long, e.g. 1000 becomes "1000".
     */
    private static byte[] encodeLong(Long l) {
        int i = branchCounter;
        int i1 = (i ^ 0x6d) + ((i & 0x6d) << 1);
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        byte[] bytes = Long.toString(l.longValue()).getBytes(Encoding.charset);
        int i3 = flowCounter + 52 - 1;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
        return bytes;
    }

    private static byte[] encodeHandlerName(String str) {
        int i = branchCounter;
        int i1 = (i ^ 0x27) - ~-(-((i & 0x27) << 1)) - 1;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        byte[] bytes = str.getBytes(Encoding.charset);
        int i3 = flowCounter + 79 - 1;
        int i4 = ((i3 | 0xffffffff) << 1) - ~i3;
        branchCounter = i4 % 128;
        if ((i4 % 2 == 0 ? 91 : 23) == 23) {
            return bytes;
        }
        throw null;
    }

    /**
     * Derives the signed int that mixBytes spreads over the request bytes. Bits of the request are
     * taken in pairs, and selectSign turns each pair into a signed nibble. These nibbles are
     * zipped with fourteen report values and folded by applyOp from the seed 2015653483.
     */
    private static int buildSignBits(byte[] bArr, DeviceDetails token,
            AppDetails config) {
        int i = branchCounter;
        int i1 = (i & 0x2d) + (i | 0x2d);
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // High and low nibbles of the first byte. The byte is sign-extended before the shift, so
        // 0x41 gives 4 and 1, but -1 gives 0x0FFFFFFF and 15. An empty request array throws here.
        int i3 = bArr[0] >>> 4;
        int i4 = bArr[0] & 0xf;
        // The cycle is endless, so the fourteen-entry list below is the only finite side of the
        // zip.
        Iterator<Byte> it = IterableIterator.cycle(ByteArrays.asIterable(bArr));
        // Skips the first byte, whose nibbles are already held in i3 and i4; the bit stream
        // therefore starts at the second byte and wraps round to the first.
        it.next();
        Iterator it2 = MappingIterator.of(PairIterator.pairs(FlatteningIterator.flatten(MappingIterator.of(it,
                value -> bitsOf(value)))), pair -> selectSign(i3, i4, pair));
        int i5 = 14;
        // Slots 0, 1 and 13 hold numeric report fields; slots 2 to 12 hold one boolean flag each,
        // as 1 when true and -1 when false.
        Integer[] integers = new Integer[14];
        integers[0] = token.ErrorHandler;
        Integer integer = token.$$b;
        int i6 = 1;
        integers[1] = integer;
        int i7;
        if ((token.$$a ? 5 : 64) != 5) {
            int i8 = branchCounter;
            int i9 = (i8 | 0x17) << 1;
            int i10 = -(~i8 & 0x17 | i8 & ~0x17);
            int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
            flowCounter = i11 % 128;
            int i12 = i11 % 2;
            i7 = -1;
        } else {
            int i8 = branchCounter;
            int i9 = i8 & 0x1d;
            int i10 = i9 + (i8 ^ 0x1d | i9);
            flowCounter = i10 % 128;
            int i11 = i10 % 2;
            i7 = 1;
        }
        integers[2] = i7;
        int i8;
        if ((config.$$b ? 8 : 13) != 13) {
            int i9 = flowCounter;
            int i10 = ((i9 | 0x56) << 1) - (i9 ^ 0x56) - 0 - 1;
            int i11 = i10 % 128;
            branchCounter = i11;
            int i12 = i10 % 2;
            int i13 = ~i11 & 0x35 | i11 & ~0x35;
            int i14 = (i11 & 0x35) << 1;
            int i15 = ((i13 | i14) << 1) - (i13 ^ i14);
            flowCounter = i15 % 128;
            int i16 = i15 % 2;
            i8 = 1;
        } else {
            int i9 = branchCounter;
            int i10 = i9 & 0x11;
            int i11 = -(-(i9 | 0x11));
            int i12 = (i10 ^ i11) + ((i11 & i10) << 1);
            flowCounter = i12 % 128;
            int i13 = i12 % 2;
            i8 = -1;
        }
        integers[3] = i8;
        int i9;
        if ((config.BuildConfig ? 0 : 1) != 0) {
            int i10 = branchCounter + 126 - 1;
            flowCounter = i10 % 128;
            int i11 = i10 % 2;
            i9 = -1;
        } else {
            int i10 = flowCounter;
            int i11 = (i10 & 0x1f) + (i10 | 0x1f);
            int i12 = i11 % 128;
            branchCounter = i12;
            int i13 = i11 % 2;
            int i14 = i12 & 0x6f;
            int i15 = i14 + (i12 ^ 0x6f | i14);
            flowCounter = i15 % 128;
            int i16 = i15 % 2;
            i9 = 1;
        }
        integers[4] = i9;
        int i10;
        if ((config.internalFailureToken ? 1 : 0) != 0) {
            int i11 = flowCounter + 109 - 1;
            int i12 = (i11 & ~0) + (i11 | 0xffffffff);
            branchCounter = i12 % 128;
            int i13 = i12 % 2;
            i10 = 1;
        } else {
            int i11 = branchCounter;
            int i12 = (i11 | 0x69) << 1;
            int i13 = -(i11 ^ 0x69);
            int i14 = (i12 & i13) + (i13 | i12);
            flowCounter = i14 % 128;
            int i15 = i14 % 2;
            i10 = -1;
        }
        integers[5] = i10;
        int i11;
        // When token.Protection is true the test compares i5, which is 14, with 85, so true maps
        // to 1 like the other flags.
        if ((!token.Protection ? 85 : i5) != 85) {
            int i12 = flowCounter;
            int i13 = i12 + 43;
            branchCounter = i13 % 128;
            int i14 = i13 % 2;
            int i15 = i12 + 97;
            branchCounter = i15 % 128;
            int i16 = i15 % 2;
            i11 = 1;
        } else {
            int i12 = branchCounter;
            int i13 = i12 & 0xb;
            int i14 = (i12 | 0xb) & ~i13;
            int i15 = i13 << 1;
            int i16 = (i14 ^ i15) + ((i14 & i15) << 1);
            flowCounter = i16 % 128;
            int i17 = i16 % 2;
            i11 = -1;
        }
        integers[6] = i11;
        int i12;
        if ((token.BuildConfig ? 1 : 0) != 0) {
            int i13 = branchCounter;
            int i14 = (i13 & 0x6a) + (i13 | 0x6a) - 1;
            flowCounter = i14 % 128;
            int i15 = i14 % 2;
            int i16 = (i13 & 0x6c) + (i13 | 0x6c);
            int i17 = ((i16 | 0xffffffff) << 1) - ~i16;
            flowCounter = i17 % 128;
            int i18 = i17 % 2;
            i12 = 1;
        } else {
            i12 = -1;
        }
        integers[7] = i12;
        int i13;
        if ((config.blockingGetToken ? 35 : 80) != 35) {
            int i14 = flowCounter;
            int i15 = i14 & 0x4b;
            int i16 = ((i14 | 0x4b) & ~i15) + (i15 << 1);
            branchCounter = i16 % 128;
            int i17 = i16 % 2;
            i13 = -1;
        } else {
            int i14 = branchCounter;
            int i15 = (i14 ^ 0x31 | i14 & 0x31) << 1;
            int i16 = -(i14 & ~0x31 | ~i14 & 0x31);
            int i17 = (i15 ^ i16) + ((i15 & i16) << 1);
            flowCounter = i17 % 128;
            int i18 = i17 % 2;
            int i19 = i14 & 0x65;
            int i20 = ((i14 ^ 0x65 | i19) << 1) - ((i14 | 0x65) & ~i19);
            flowCounter = i20 % 128;
            int i21 = i20 % 2;
            i13 = 1;
        }
        integers[8] = i13;
        int i14;
        if ((config.ErrorHandler ? 97 : 44) != 97) {
            int i15 = branchCounter;
            int i16 = i15 & 0x37;
            int i17 = ((i15 ^ 0x37 | i16) << 1) - ~-((i15 | 0x37) & ~i16) - 1;
            flowCounter = i17 % 128;
            int i18 = i17 % 2;
            i14 = -1;
        } else {
            int i15 = flowCounter;
            int i16 = (i15 & 0x18) + (i15 | 0x18);
            int i17 = (i16 & ~0) + (i16 | 0xffffffff);
            branchCounter = i17 % 128;
            int i18 = i17 % 2;
            int i19 = i15 & ~0x51 | ~i15 & 0x51;
            int i20 = (i15 & 0x51) << 1;
            int i21 = (i19 ^ i20) + ((i20 & i19) << 1);
            branchCounter = i21 % 128;
            int i22 = i21 % 2;
            i14 = 1;
        }
        integers[9] = i14;
        int i15;
        if ((config.Protection ? 5 : 54) != 54) {
            int i16 = branchCounter;
            int i17 = (i16 | 0x25) << 1;
            int i18 = -(0x25 & ~i16 | i16 & ~0x25);
            int i19 = (i17 & i18) + (i18 | i17);
            flowCounter = i19 % 128;
            int i20 = i19 % 2;
            int i21 = (i16 ^ 0x4b) + ((i16 & 0x4b) << 1);
            flowCounter = i21 % 128;
            int i22 = i21 % 2;
            i15 = 1;
        } else {
            int i16 = flowCounter;
            int i17 = (i16 ^ 6) + ((i16 & 6) << 1) - 1;
            branchCounter = i17 % 128;
            int i18 = i17 % 2;
            i15 = -1;
        }
        integers[10] = i15;
        int i16 = config.$$a ? 0 : 1;
        int i17 = flowCounter;
        int i18;
        if (i16 != 0) {
            int i19 = (i17 ^ 0x55 | i17 & 0x55) << 1;
            int i20 = -(~i17 & 0x55 | i17 & ~0x55);
            int i21 = ((i19 | i20) << 1) - (i20 ^ i19);
            branchCounter = i21 % 128;
            int i22 = i21 % 2;
            i18 = -1;
        } else {
            int i19 = i17 & ~0x67 | ~i17 & 0x67;
            int i20 = (i17 & 0x67) << 1;
            int i21 = ((i19 | i20) << 1) - (i20 ^ i19);
            int i22 = i21 % 128;
            branchCounter = i22;
            int i23 = i21 % 2;
            int i24 = (i22 ^ 0x7b) + ((i22 & 0x7b) << 1);
            flowCounter = i24 % 128;
            int i25 = i24 % 2;
            i18 = 1;
        }
        integers[11] = i18;
        // i6 was set to 1 above and is lowered to -1 only when getToken is false.
        if ((config.getToken ? 25 : 61) != 25) {
            int i19 = branchCounter;
            int i20 = i19 & 0x35;
            int i21 = i20 + (i19 ^ 0x35 | i20);
            flowCounter = i21 % 128;
            int i22 = i21 % 2;
            i6 = -1;
        } else {
            int i19 = branchCounter;
            int i20 = (i19 ^ 0x3d) + ((i19 & 0x3d) << 1);
            int i21 = i20 % 128;
            flowCounter = i21;
            int i22 = i20 % 2;
            int i23 = (i21 & 0x69) + (i21 | 0x69);
            branchCounter = i23 % 128;
            int i24 = i23 % 2;
        }
        integers[12] = i6;
        integers[13] = config.removeErrorHandler;
        // Each step pairs one signed nibble with one report value and folds it into the running
        // int through applyOp; int arithmetic wraps on overflow.
        return ((Integer) Reducer.reduce(PairIterator.zip(it2,
                Arrays.asList(integers).iterator()), 2015653483, (acc, pair) -> applyOp(acc, (Pair) pair)))
                .intValue();
    }

    /**
     * Maps two bits to a signed nibble. The first bit gives the sign, +1 when true and -1 when
     * false. The second picks the high nibble when true and the low one when false. With nibbles 4
     * and 1, bits (false, true) give -4 and bits (true, false) give 1.
     */
    private static Integer selectSign(int highNibble, int lowNibble, Pair pair) {
        int i2 = flowCounter;
        int i3 = (i2 ^ 0x43 | i2 & 0x43) << 1;
        int i4 = -(~i2 & 0x43 | i2 & ~0x43);
        int i5 = (i3 & i4) + (i4 | i3);
        branchCounter = i5 % 128;
        int i6 = i5 % 2;
        int i7;
        if ((((Boolean) pair.$$a).booleanValue() ? 71 : 59) != 59) {
            int i8 = flowCounter;
            int i9 = i8 & 0x55;
            int i10 = -(-(i8 ^ 0x55 | i9));
            int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
            int i12 = i11 % 128;
            branchCounter = i12;
            int i13 = i11 % 2;
            int i14 = i12 & 0x51;
            int i15 = i12 | 0x51;
            int i16 = (i14 & i15) + (i15 | i14);
            flowCounter = i16 % 128;
            int i17 = i16 % 2;
            i7 = 1;
        } else {
            int i8 = flowCounter;
            int i9 = ((i8 ^ 0x2d | i8 & 0x2d) << 1) - ~-(~i8 & 0x2d | i8 & ~0x2d) - 1;
            branchCounter = i9 % 128;
            int i10 = i9 % 2;
            i7 = -1;
        }
        if ((((Boolean) pair.$$b).booleanValue() ? 52 : 71) != 71) {
            int i8 = flowCounter;
            int i9 = i8 & 0x57;
            int i10 = -(-(i8 | 0x57));
            int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
            int i12 = i11 % 128;
            branchCounter = i12;
            int i13 = i11 % 2;
            int i14 = (i12 & 0x52) + (i12 | 0x52);
            int i15 = ~i14 + ((i14 & ~0) << 1);
            flowCounter = i15 % 128;
            int i16 = i15 % 2;
        } else {
            int i8 = flowCounter + 102 - 1;
            branchCounter = i8 % 128;
            int i9 = i8 % 2;
            highNibble = lowNibble;
        }
        Integer valueOf = i7 * highNibble;
        int i8 = branchCounter;
        int i9 = ((i8 | 0x69) << 1) - (i8 ^ 0x69);
        flowCounter = i9 % 128;
        int i10 = i9 % 2;
        return valueOf;
    }

    /**
     * Encodes each addErrorHandler with encodeHandlerPair and joins them in the collection's
     * iteration order.
     */
    private static byte[] encodeCollection(Collection<addErrorHandler> collection) {
        int i = branchCounter;
        int i1 = ((i ^ 0x1f | i & 0x1f) << 1) - (~i & 0x1f | i & ~0x1f);
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        byte[] encoded = ByteArrays.concatIterable(IterableUtils.toList(TransformingIterable.transform(handler -> encodeHandlerPair(handler),
                collection)));
        int i3 = flowCounter;
        int i4 = i3 & 0x59;
        int i5 = ((i3 ^ 0x59 | i4) << 1) - ~-((i3 | 0x59) & ~i4) - 1;
        branchCounter = i5 % 128;
        if ((i5 % 2 != 0 ? 0 : 1) == 0) {
            return encoded;
        }
        throw null;
    }

    private static byte[] encodeStringBytes(String str) {
        int i = flowCounter + 30 - 1;
        branchCounter = i % 128;
        if ((i % 2 == 0 ? 1 : 0) == 0) {
            byte[] bytes = str.getBytes(Encoding.charset);
            int i1 = branchCounter;
            int i2 = (i1 ^ 0x77) + ((i1 & 0x77) << 1);
            flowCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 16 : 25) != 16) {
                return bytes;
            }
            int i3 = 45 / 0;
            return bytes;
        }
        str.getBytes(Encoding.charset);
        throw null;
    }

    /**
     * Decimal text of the Long, the same form encodeLong produces.
     */
    private static byte[] encodeLongValue(Long l) {
        int i = flowCounter;
        int i1 = i & ~0x79 | ~i & 0x79;
        int i2 = (i & 0x79) << 1;
        int i3 = (i1 & i2) + (i2 | i1);
        branchCounter = i3 % 128;
        byte[] bytes;
        if ((i3 % 2 == 0 ? 70 : 97) != 70) {
            bytes = Long.toString(l.longValue()).getBytes(Encoding.charset);
        } else {
            bytes = Long.toString(l.longValue()).getBytes(Encoding.charset);
            int i4 = 69 / 0;
        }
        return bytes;
    }

    /**
     * Scrambles bArr in place and returns the same array. At each position, the unsigned byte plus
     * signBits becomes a value whose low byte is added to the following positions, shrinking the
     * value each time until it reaches zero.
     */
    private static byte[] mixBytes(byte[] bArr, int signBits) {
        int i1 = flowCounter + 42;
        int i2 = 1;
        int i3 = i1 - 1;
        int i4 = i3 % 128;
        branchCounter = i4;
        int i5;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            i5 = 0;
        } else {
            i5 = 1;
        }
        int i6 = ((i4 | 0x17) << 1) - (i4 ^ 0x17);
        // Writes land on positions ahead of i5, so when the loop reaches them it reads bytes
        // already changed by earlier steps; the forward order therefore affects the result.
        while (true) {
            flowCounter = i6 % 128;
            int i7 = i6 % 2;
            if ((i5 < bArr.length ? 1 : 0) != 1) {
                int i8 = flowCounter;
                int i9 = (i8 ^ 0x47) + ((i8 & 0x47) << 1);
                branchCounter = i9 % 128;
                if ((i9 % 2 == 0 ? 0 : i2) != 0) {
                    return bArr;
                }
                int i10 = 92 / 0;
                return bArr;
            }
            int i8 = branchCounter;
            int i9 = i8 & 0x1d;
            int i10 = i8 ^ 0x1d | i9;
            int i11 = ((i9 | i10) << 1) - (i9 ^ i10);
            flowCounter = i11 % 128;
            int i12 = i11 % 2;
            // Together with the next line this reduces to i14 = (bArr[i5] & 0xff) + signBits: this
            // line adds signBits + 1 and the next subtracts 1.
            int i13 = (bArr[i5] & 0xff) - ~-(~(signBits & ~0) & (signBits | 0xffffffff)) - 1;
            int i14 = ~i13 + ((i13 & ~0) << 1);
            int i15 = ((i8 | 0x28) << 1) - (i8 ^ 0x28) - 1;
            flowCounter = i15 % 128;
            int i16 = i15 % 2;
            int i17 = 1;
            // Stops once the value is 0; division by 4 or 5 truncates toward zero, so negative
            // values also shrink to 0.
            while ((i14 != 0 ? 51 : 36) == 51) {
                int i18 = flowCounter;
                int i19 = i18 + 70;
                int i20 = (i19 & ~0) + (i19 | 0xffffffff);
                branchCounter = i20 % 128;
                if ((i20 % 2 == 0 ? 60 : 23) != 23) {
                    bArr[i5 % i17 >>> bArr.length] += (byte) i14;
                    i14 /= 5;
                    int i21 = i17 & 0x7d;
                    int i22 = (i17 ^ 0x7d | i21) << 1;
                    int i23 = -((i17 | 0x7d) & ~i21);
                    int i24 = ((i22 | i23) << 1) - (i23 ^ i22);
                    int i25 = i24 & ~0x1d;
                    int i26 = ~i25 & (i24 | 0xffffffe2);
                    int i27 = i25 << 1;
                    i17 = (i26 & i27) + (i27 | i26);
                } else {
                    // Adds the value's low byte to the position i17 places ahead, wrapping past
                    // the end, then quarters the value and steps i17. If this arm runs each time,
                    // value 65 at index 0 of a 5-byte array adds 65 at index 1, 16 at 2, 4 at 3
                    // and 1 at 4, then stops.
                    int i21 = (((i5 | i17) << 1) - (i5 ^ i17)) % bArr.length;
                    byte current = bArr[i21];
                    int i22 = -(-(byte) i14);
                    // (a & b) + (a | b) equals a + b, so the byte gains the value's low byte,
                    // wrapping modulo 256 on the cast.
                    bArr[i21] = (byte) ((current & i22) + (current | i22));
                    i14 /= 4;
                    i17++;
                }
                int i21 = i18 & 3;
                int i22 = ((i18 | 3) & ~i21) - ~(i21 << 1) - 1;
                branchCounter = i22 % 128;
                int i23 = i22 % 2;
            }
            // Together these lines advance i5 by exactly one: i18 is i5 + 84, and the next line
            // adds 0xffffffad, which is -83.
            int i18 = ((i5 | 0x55) << 1) - (i5 ^ 0x55) - 1;
            int i19 = i18 & ~0x52;
            i5 = ((i18 ^ 0xffffffad | i19) << 1) - ~-((i18 | 0xffffffad) & ~i19) - 1;
            int i20 = branchCounter;
            i6 = (i20 & 0x59) - ~(i20 | 0x59) - 1;
        }
    }

    /**
     * Folds one (signed nibble, report value) pair into the running int. The arm taken when i4 is
     * 19 adds their product, so 10 with (-4, 1) gives 6. The other arm takes the running int
     * modulo the nibble divided by the value.
     */
    private static Integer applyOp(Integer num, Pair pair) {
        int i = branchCounter;
        int i1 = i ^ 0xd;
        int i2 = -(-((i & 0xd) << 1));
        int i3 = (i1 & i2) + (i2 | i1);
        flowCounter = i3 % 128;
        int i4 = i3 % 2 != 0 ? 1 : 19;
        int intValue = num.intValue();
        Integer result;
        if (i4 != 19) {
            result = intValue % (((Integer) pair.$$a).intValue() / ((Integer) pair.$$b).intValue());
        } else {
            int i5 = ((Integer) pair.$$a).intValue() * ((Integer) pair.$$b).intValue();
            int i6 = intValue ^ i5;
            int i7 = (intValue & i5) << 1;
            // x ^ y plus the carry (x & y) << 1 is x + y, and (a & b) + (a | b) is also a + b, so
            // the result is intValue + i5 with wrapping on overflow.
            result = (i6 & i7) + (i7 | i6);
        }
        int i5 = flowCounter;
        int i6 = i5 & 0x27;
        int i7 = -(-(i5 | 0x27));
        int i8 = (i6 & i7) + (i7 | i6);
        branchCounter = i8 % 128;
        if ((i8 % 2 == 0 ? 1 : 0) != 1) {
            return result;
        }
        throw null;
    }

    /**
     * Bits of one byte as Booleans, in the order ByteArrays.toBits yields them, for flattening in
     * buildSignBits.
     */
    private static Iterator<Boolean> bitsOf(Byte value) {
        int i = flowCounter + 43;
        branchCounter = i % 128;
        int i1 = i % 2;
        Iterator<Boolean> iterator = ByteArrays.toBits(value.byteValue()).iterator();
        int i2 = flowCounter;
        int i3 = ((i2 | 0x16) << 1) - (i2 ^ 0x16);
        int i4 = (i3 & ~0) + (i3 | 0xffffffff);
        branchCounter = i4 % 128;
        if ((i4 % 2 == 0 ? 24 : 64) != 64) {
            int i5 = 35 / 0;
            return iterator;
        }
        return iterator;
    }
}
