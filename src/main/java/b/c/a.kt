@file:JvmName("a")

package b.c

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Returns a Java [Class] instance corresponding to the given Kotlin [KClass] instance.
 *
 * For classes that represent primitive types (such as [Int]), returns a boxed representation of their type.
 */
public val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() {
        // Assumes every KClass here is class-based; any other implementation fails this cast with
        // ClassCastException.
        val thisJClass = (this as ClassBasedDeclarationContainer).jClass
        if (!thisJClass.isPrimitive) return thisJClass as Class<T>
        // Primitives are matched by their Java name, so Int::class ("int") yields Integer; an
        // unlisted primitive is returned unchanged.
        return when (thisJClass.name) {
            "double" -> java.lang.Double::class.java
            "int" -> java.lang.Integer::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> java.lang.Character::class.java
            "long" -> java.lang.Long::class.java
            "void" -> java.lang.Void::class.java
            "boolean" -> java.lang.Boolean::class.java
            "float" -> java.lang.Float::class.java
            "short" -> java.lang.Short::class.java
            else -> thisJClass
        } as Class<T>
    }
