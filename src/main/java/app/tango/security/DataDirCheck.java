package app.tango.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.protection.XorCipherState;
import app.tango.support.PairCipherState;

import java.io.IOException;

public class DataDirCheck extends EnvironmentCheck {
   private static char[] cipherTable;
   private static char gridSize;
   private static long cipherSeed;
   // counter and altCounter only drive opaque branch conditions
   private static int counter = 1;
   public static long sentinel;
   public static CheckResult cachedReceiver;
   private static int altCounter;

   static {
      initCipher();
      sentinel = -1L;
      cachedReceiver = null;
      int step = counter + 5;
      altCounter = step % 128;
      int parity = step % 2;
   }

   static void initCipher() {
      gridSize = '\u0005';
      cipherTable = new char[]{};
      cipherSeed = 458969180761122819L;
   }

   public static int getIndex(Context context) {
      int step = counter + 91;
      altCounter = step % 128;
      int parity = step % 2;
      int index = resolveIndex(context, 0);
      step = counter + 85;
      altCounter = step % 128;
      parity = step % 2;
      return index;
   }

   private static CheckResult buildReceiver(Context context, int code) {
      try {
         int step = altCounter + 55;
         counter = step % 128;
         int parity = step % 2;
         String marker;
         try {
            int classLength = 23 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            byte classShift = (byte)((ViewConfiguration.getEdgeSlop() >> 16) + 4);
            Object[] className = new Object[1];
            decodeString(classLength, classShift, "", className);
            Class<?> targetClass = Class.forName((String)className[0]);
            int methodLength = 14 - KeyEvent.getDeadChar(0, 0);
            byte methodShift = (byte)(KeyEvent.normalizeMetaState(0) + 83);
            Object[] methodName = new Object[1];
            decodeString(methodLength, methodShift, "", methodName);
            marker = (String)targetClass.getMethod((String)methodName[0], null).invoke(context, null);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if(cause != null) {
               throw cause;
            }
            throw e;
         }
         step = counter + 85;
         altCounter = step % 128;
         parity = step % 2;
         ApplicationInfo info;
         try {
            int classLength = 23 - Color.red(0);
            byte classShift = (byte)((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4);
            Object[] className = new Object[1];
            decodeString(classLength, classShift, "", className);
            Class<?> targetClass = Class.forName((String)className[0]);
            int methodKey = 1 - Drawable.resolveOpacity(0, 0);
            Object[] methodName = new Object[1];
            decodeWithKey("", methodKey, methodName);
            info = (ApplicationInfo)targetClass.getMethod((String)methodName[0], null).invoke(context, null);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if(cause != null) {
               throw cause;
            }
            throw e;
         }
         int markerIndex = info.dataDir.indexOf(marker);
         if(markerIndex > 0) {
            if(PathProbe.probe(info.dataDir, 16, -725904754) != 0) {
               return new CheckResult(code, code ^ 0x14, null, info.dataDir);
            }
            if(PathProbe.probe(info.dataDir, 6, -2096167706) != 0) {
               return new CheckResult(code, code ^ 0x14, null, info.dataDir);
            }
            String prefix = info.dataDir.substring(0, markerIndex);
            int pathKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
            Object[] pathSeparator = new Object[1];
            decodeWithKey("", pathKey, pathSeparator);
            String[] segments = prefix.split((String)pathSeparator[0]);
            for(int i = 0; i < segments.length; i++) {
               String segment = segments[i];
               int partKey = 1 - (ViewConfiguration.getJumpTapTimeout() >> 16);
               Object[] partSeparator = new Object[1];
               decodeWithKey("", partKey, partSeparator);
               if(segment.split((String)partSeparator[0]).length > 1 && matchesPackage(segment)) {
                  return new CheckResult(code, code ^ 0x14, null, info.dataDir);
               }
            }
         }
         return new CheckResult(code, code, null, null);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static synchronized boolean matchesPackage(String segment) {
      int step = altCounter + 3;
      counter = step % 128;
      int parity = step % 2;
      String[] lines;
      try {
         int pathKey = 1 - ExpandableListView.getPackedPositionType(0L);
         Object[] path = new Object[1];
         decodeWithKey("", pathKey, path);
         String content = TextFiles.read((String)path[0], 2000L, null);
         int length = -TextUtils.lastIndexOf("", '0', 0, 0);
         byte shift = (byte)(TextUtils.indexOf("", '0', 0, 0) + 97);
         Object[] lineSeparator = new Object[1];
         decodeString(length, shift, "", lineSeparator);
         lines = content.split((String)lineSeparator[0]);
      } catch (IOException e) {
         return false;
      }

      for(int index = 0; index < lines.length; index++) {
         int loopStep = altCounter + 83;
         counter = loopStep % 128;
         int loopParity = loopStep % 2;
         String line = lines[index];
         long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
         int skipKey = keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1;
         Object[] skipPrefix = new Object[1];
         decodeWithKey("", skipKey, skipPrefix);
         if(line.startsWith((String)skipPrefix[0])) {
            continue;
         }

         int branchStep = altCounter + 65;
         counter = branchStep % 128;
         Object[] otherPrefix = new Object[1];
         if(branchStep % 2 == 0) {
            int length = 43 >>> TextUtils.indexOf("", "", 1, 0);
            byte shift = (byte)(81 >>> View.resolveSizeAndState(1, 1, 0));
            decodeString(length, shift, "", otherPrefix);
         } else {
            int length = TextUtils.indexOf("", "", 0, 0) + 20;
            byte shift = (byte)(36 - View.resolveSizeAndState(0, 0, 0));
            decodeString(length, shift, "", otherPrefix);
         }
         if(line.startsWith((String)otherPrefix[0])) {
            continue;
         }

         long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
         int matchKey = 1 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
         Object[] matchPrefix = new Object[1];
         decodeWithKey("", matchKey, matchPrefix);
         if(!line.startsWith((String)matchPrefix[0])) {
            continue;
         }

         long cpuTime = android.os.Process.getElapsedCpuTime();
         int splitKey = cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1;
         Object[] fieldSeparator = new Object[1];
         decodeWithKey("", splitKey, fieldSeparator);
         String[] fields = line.split((String)fieldSeparator[0]);
         if(fields.length > 1 && fields[1].equalsIgnoreCase(segment)) {
            int matchStep = counter + 63;
            altCounter = matchStep % 128;
            int matchParity = matchStep % 2;
            return true;
         }
      }
      return false;
   }

   private static CheckResult createResult(int code) {
      CheckResult result = new CheckResult(code, code, null, null);
      int step = altCounter + 115;
      counter = step % 128;
      int parity = step % 2;
      return result;
   }

   public static int resolveIndex(Context context, int code) {
      int step = counter + 53;
      altCounter = step % 128;
      if(step % 2 != 0) {
         resolveReceiver(context, code).getCode();
         throw null;
      } else {
         int index = resolveReceiver(context, code).getCode();
         step = altCounter + 75;
         counter = step % 128;
         if(step % 2 == 0) {
            throw null;
         } else {
            return index;
         }
      }
   }

   public static CheckResult resolveReceiver(Context context, int code) {
      int step = counter + 75;
      altCounter = step % 128;
      if(step % 2 != 0) {
         buildReceiver(context, code).getCode();
         throw null;
      } else {
         CheckResult result = buildReceiver(context, code);
         if((result.getCode() != code ? 4 : 65) == 65) {
            return createResult(code);
         } else {
            step = counter + 87;
            altCounter = step % 128;
            if(step % 2 != 0) {
               throw null;
            } else {
               return result;
            }
         }
      }
   }

   // Reverses a digraph substitution over cipherTable, then removes a fixed XOR mask.
   private static void decodeString(int length, byte shift, String encoded, Object[] out) {
      char[] source = (char[])(encoded != null ? encoded.toCharArray() : encoded);
      if(source != null && source.length < length) {
         // The encoded text is not in this tree: there is nothing to decode, the result is empty.
         out[0] = "";
         return;
      }
      String result;
      synchronized(PairCipherState.lock) {
         char[] table = cipherTable;
         char size = gridSize;
         char[] decoded = new char[length];
         int pairLength;
         if(length % 2 != 0) {
            pairLength = length - 1;
            decoded[pairLength] = (char)(source[pairLength] - shift);
         } else {
            pairLength = length;
         }
         if(pairLength > 1) {
            PairCipherState.index = 0;
            while(true) {
               int position = PairCipherState.index;
               if(position >= pairLength) {
                  break;
               }
               PairCipherState.first = source[position];
               PairCipherState.second = source[PairCipherState.index + 1];
               if(PairCipherState.first == PairCipherState.second) {
                  decoded[PairCipherState.index] = (char)(PairCipherState.first - shift);
                  decoded[PairCipherState.index + 1] = (char)(PairCipherState.second - shift);
               } else {
                  PairCipherState.firstRow = PairCipherState.first / size;
                  PairCipherState.firstColumn = PairCipherState.first % size;
                  PairCipherState.secondRow = PairCipherState.second / size;
                  PairCipherState.secondColumn = PairCipherState.second % size;
                  if(PairCipherState.firstColumn == PairCipherState.secondColumn) {
                     PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                     PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                     int firstCell = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                     int secondCell = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                     int target = PairCipherState.index;
                     decoded[target] = table[firstCell];
                     decoded[target + 1] = table[secondCell];
                  } else if(PairCipherState.firstRow == PairCipherState.secondRow) {
                     PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
                     PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
                     int firstCell = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                     int secondCell = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                     int target = PairCipherState.index;
                     decoded[target] = table[firstCell];
                     decoded[target + 1] = table[secondCell];
                  } else {
                     int firstCell = PairCipherState.firstRow * size + PairCipherState.secondColumn;
                     int secondCell = PairCipherState.secondRow * size + PairCipherState.firstColumn;
                     int target = PairCipherState.index;
                     decoded[target] = table[firstCell];
                     decoded[target + 1] = table[secondCell];
                  }
               }
               PairCipherState.index += 2;
            }
         }
         for(int i = 0; i < length; i++) {
            decoded[i] ^= 0x359a;
         }
         result = new String(decoded);
      }
      out[0] = result;
   }

   // XORs each character after the 4-character header with the header and a key derived from cipherSeed.
   private static void decodeWithKey(String encoded, int key, Object[] out) {
      char[] source = (char[])(encoded != null ? encoded.toCharArray() : encoded);
      if(source != null && source.length == 0) {
         // The encoded text is not in this tree: there is nothing to decode, the result is empty.
         out[0] = "";
         return;
      }
      String result;
      synchronized(XorCipherState.lock) {
         char[] decoded = XorCipherState.prepare(cipherSeed, source, key);
         XorCipherState.position = 4;
         while(true) {
            int position = XorCipherState.position;
            if(position >= decoded.length) {
               break;
            }
            position -= 4;
            XorCipherState.step = position;
            int current = XorCipherState.position;
            decoded[current] = (char)(int)(decoded[current] ^ decoded[current % 4] ^ XorCipherState.step * cipherSeed);
            XorCipherState.position++;
         }
         result = new String(decoded, 4, decoded.length - 4);
      }
      out[0] = result;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
