package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.u3c7;
import kotlin.reflect.jvm.internal.impl.name.u2040;
import kotlin.reflect.jvm.internal.impl.name.u3074;
import kotlin.reflect.jvm.internal.impl.name.u4bb;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassifierScope {

    /**
     * @param name 要查找的名字
     * @return 查找结果，可能为null
     */
    @Nullable
    u3c7 getClassifier(@NotNull u2040 name);

    boolean hasMember(@NotNull u3074 name, @NotNull u4bb location);

    @NotNull
    Collection<u3c7> getMembers(@NotNull u3074 name);
}
