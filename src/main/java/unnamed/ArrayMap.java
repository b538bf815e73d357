package unnamed;

/** The report client's tables: a map with little memory for few entries. */
public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {
}
