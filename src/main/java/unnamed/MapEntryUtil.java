/*
 * Size computation and merging for protobuf-lite map fields. computeMapEntriesSize walks every
 * entry of a MapFieldLite and sizes it as an embedded entry. The key is sized as field 1 and the
 * value as field 2, each according to a field type read from the default entry's metadata
 * (metadata.m for keys, metadata.n for values). Each entry size is then folded into a running
 * total together with the outer field's tag size. mergeMapEntries puts one map's entries into
 * another, taking a mutable copy first if the destination is not mutable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class MapEntryUtil {
   /**
    * The result is 0 for an empty map. Otherwise each entry contributes key tag + key payload +
    * value tag + value payload. For example, a key sized by computeUInt32SizeNoTag on 300 takes 2
    * bytes and a String value "abc" takes 1 + 3 = 4 bytes, so with one-byte tags the entry size is
    * 1 + 2 + 1 + 4 = 8.
    */
   public static int computeMapEntriesSize(int fieldNumber, Object mapField, Object defaultEntry) {
      MapFieldLite map = (MapFieldLite)mapField;
      MapEntryLite entryPrototype = (MapEntryLite)defaultEntry;
      if (map.isEmpty()) {
         return 0;
      } else {
         int total = 0;

         for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // getClass throws NullPointerException if defaultEntry is null.
            entryPrototype.getClass();
            // Tag size of the outer map field. It is recomputed on every entry but is the same
            // each time.
            int tagSize = CodedOutputStream.computeTagSize(fieldNumber);
            pr7 metadata = entryPrototype.metadata;
            com.zoho.zdcore.zdtable.modal.ZDTableCell.Type keyType = (com.zoho.zdcore.zdtable.modal.ZDTableCell.Type)metadata.m;
            // Static read whose value is not used.
            int fieldSetValue = wo2.c;
            // Starts at 1 because the Boolean value case only null-checks the value and never
            // assigns valueSize.
            int valueSize = 1;
            int keyTagSize = CodedOutputStream.computeTagSize(1);
            com.zoho.zdcore.zdtable.modal.ZDTableCell.Type group = com.zoho.zdcore.zdtable.modal.ZDTableCell.Type.GROUP;
            // A GROUP field is written with a start tag and an end tag, so its tag size counts
            // twice.
            if (keyType == group) {
               keyTagSize *= 2;
            }

            int[] switchMap = FieldTypeSwitchMap.$SwitchMap$unnamed$FieldType;
            int keySize;
            int length;
            int lengthSize;
            // Cases come from FieldTypeSwitchMap indexed by the enum ordinal, so case numbers are
            // not the ordinals themselves.
            switch(switchMap[keyType.ordinal()]) {
            // The fixed-width cases only null-check the boxed key through the cast and getClass,
            // then use a constant 8, 4 or 1 bytes.
            case 1:
               ((Double)key).getClass();
               keySize = 8;
               break;
            case 2:
               ((Float)key).getClass();
               keySize = 4;
               break;
            case 3:
               keySize = CodedOutputStream.computeUInt64SizeNoTag((Long)key);
               break;
            case 4:
               keySize = CodedOutputStream.computeUInt64SizeNoTag((Long)key);
               break;
            case 5:
               keySize = CodedOutputStream.computeInt32SizeNoTag((Integer)key);
               break;
            case 6:
               ((Long)key).getClass();
               keySize = 8;
               break;
            case 7:
               ((Integer)key).getClass();
               keySize = 4;
               break;
            case 8:
               ((Boolean)key).getClass();
               keySize = 1;
               break;
            case 9:
               // Case 9 takes the key size straight from a(null), while case 10 adds a varint
               // prefix for that length.
               keySize = ((GeneratedMessageLite)(s2)key).a(null);
               break;
            case 10:
               length = ((GeneratedMessageLite)(s2)key).a(null);
               lengthSize = CodedOutputStream.computeUInt32SizeNoTag(length);
               keySize = length + lengthSize;
               break;
            case 11:
               // The key may arrive as a ByteString, sized as length prefix plus bytes, or else as
               // a String, sized by computeStringSizeNoTag.
               if (key instanceof ByteString) {
                  length = ((ByteString)key).size();
                  lengthSize = CodedOutputStream.computeUInt32SizeNoTag(length);
                  keySize = length + lengthSize;
                  break;
               }
               keySize = CodedOutputStream.computeStringSizeNoTag((String)key);
               break;
            case 12:
               // Here the alternative to a ByteString is a raw byte[], which is sized the same way
               // as length prefix plus bytes.
               if (key instanceof ByteString) {
                  length = ((ByteString)key).size();
                  lengthSize = CodedOutputStream.computeUInt32SizeNoTag(length);
                  keySize = length + lengthSize;
                  break;
               }
               length = ((byte[])key).length;
               lengthSize = CodedOutputStream.computeUInt32SizeNoTag(length);
               keySize = length + lengthSize;
               break;
            case 13:
               keySize = CodedOutputStream.computeUInt32SizeNoTag((Integer)key);
               break;
            case 14:
               ((Integer)key).getClass();
               keySize = 4;
               break;
            case 15:
               ((Long)key).getClass();
               keySize = 8;
               break;
            case 16: {
               int intValue = (Integer)key;
               // ZigZag mapping before the varint size: -1 becomes 1 and 1 becomes 2, each taking
               // one byte.
               keySize = CodedOutputStream.computeUInt32SizeNoTag(intValue >> 31 ^ intValue << 1);
               break;
            }
            case 17: {
               long longValue = (Long)key;
               // In the 64-bit form, -2 becomes (-4) ^ (-1) = 3.
               keySize = CodedOutputStream.computeUInt64SizeNoTag(longValue << 1 ^ longValue >> 63);
               break;
            }
            case 18:
               keySize = CodedOutputStream.computeInt32SizeNoTag((Integer)key);
               break;
            default:
               // An unmatched case calls ErrorHandler3.fail and makes the whole method return 0.
               ErrorHandler3.fail("There is no way to get here, but the compiler thinks otherwise.");
               return 0;
            }

            int keyTotal = keySize + keyTagSize;
            // The value is sized by the same switch rules, but as field 2 and with the type from
            // metadata.n.
            com.zoho.zdcore.zdtable.modal.ZDTableCell.Type valueType = (com.zoho.zdcore.zdtable.modal.ZDTableCell.Type)metadata.n;
            int valueTagSize = CodedOutputStream.computeTagSize(2);
            if (valueType == group) {
               valueTagSize *= 2;
            }

            switch(switchMap[valueType.ordinal()]) {
            case 1:
               ((Double)value).getClass();
               valueSize = 8;
               break;
            case 2:
               ((Float)value).getClass();
               valueSize = 4;
               break;
            case 3:
               valueSize = CodedOutputStream.computeUInt64SizeNoTag((Long)value);
               break;
            case 4:
               valueSize = CodedOutputStream.computeUInt64SizeNoTag((Long)value);
               break;
            case 5:
               valueSize = CodedOutputStream.computeInt32SizeNoTag((Integer)value);
               break;
            case 6:
               ((Long)value).getClass();
               valueSize = 8;
               break;
            case 7:
               ((Integer)value).getClass();
               valueSize = 4;
               break;
            // No assignment is made here, so the preset valueSize of 1 applies.
            case 8:
               ((Boolean)value).getClass();
               break;
            case 9:
               valueSize = ((GeneratedMessageLite)(s2)value).a(null);
               break;
            case 10:
               length = ((GeneratedMessageLite)(s2)value).a(null);
               lengthSize = CodedOutputStream.computeUInt32SizeNoTag(length);
               valueSize = lengthSize + length;
               break;
            case 11:
               if (value instanceof ByteString) {
                  length = ((ByteString)value).size();
                  lengthSize = CodedOutputStream.computeUInt32SizeNoTag(length);
                  valueSize = lengthSize + length;
                  break;
               }
               valueSize = CodedOutputStream.computeStringSizeNoTag((String)value);
               break;
            case 12:
               if (value instanceof ByteString) {
                  length = ((ByteString)value).size();
                  lengthSize = CodedOutputStream.computeUInt32SizeNoTag(length);
                  valueSize = lengthSize + length;
                  break;
               }
               length = ((byte[])value).length;
               lengthSize = CodedOutputStream.computeUInt32SizeNoTag(length);
               valueSize = lengthSize + length;
               break;
            case 13:
               valueSize = CodedOutputStream.computeUInt32SizeNoTag((Integer)value);
               break;
            case 14:
               ((Integer)value).getClass();
               valueSize = 4;
               break;
            case 15:
               ((Long)value).getClass();
               valueSize = 8;
               break;
            case 16: {
               int intValue = (Integer)value;
               valueSize = CodedOutputStream.computeUInt32SizeNoTag(intValue >> 31 ^ intValue << 1);
               break;
            }
            case 17: {
               long longValue = (Long)value;
               valueSize = CodedOutputStream.computeUInt64SizeNoTag(longValue >> 63 ^ longValue << 1);
               break;
            }
            case 18:
               valueSize = CodedOutputStream.computeInt32SizeNoTag((Integer)value);
               break;
            default:
               ErrorHandler3.fail("There is no way to get here, but the compiler thinks otherwise.");
               return 0;
            }

            // The running total goes through StringFormatter.mix together with entrySize, passed
            // twice, and the outer tag size.
            int entrySize = valueSize + valueTagSize + keyTotal;
            total = StringFormatter.mix(entrySize, entrySize, tagSize, total);
         }

         return total;
      }
   }

   /**
    * Returns destination itself when source is empty. Otherwise it returns destination, or a
    * mutable copy of it, with source's entries added. Callers must keep the returned map, because
    * it may be a new object.
    */
   public static MapFieldLite mergeMapEntries(Object destination, Object source) {
      MapFieldLite mine = (MapFieldLite)destination;
      AbstractMap theirs = (MapFieldLite)source;
      if (theirs.isEmpty()) {
         return mine;
      } else {
         // A destination that is not mutable is never written to; a mutable copy is taken instead.
         if (!mine.isMutable) {
            mine = mine.mutableCopy();
         }

         mine.ensureMutable();
         if (!theirs.isEmpty()) {
            // putAll follows the Map contract, so for a key present in both maps the source's
            // value replaces the destination's.
            mine.putAll(theirs);
         }

         return mine;
      }
   }
}
