@file:JvmName("a")

package b.c

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import java.lang.Double as JavaDouble
import java.lang.Integer as JavaInteger
import java.lang.Byte as JavaByte
import java.lang.Character as JavaCharacter
import java.lang.Long as JavaLong
import java.lang.Void as JavaVoid
import java.lang.Boolean as JavaBoolean
import java.lang.Float as JavaFloat
import java.lang.Short as JavaShort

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
            "double" -> JavaDouble::class.java
            "int" -> JavaInteger::class.java
            "byte" -> JavaByte::class.java
            "char" -> JavaCharacter::class.java
            "long" -> JavaLong::class.java
            "void" -> JavaVoid::class.java
            "boolean" -> JavaBoolean::class.java
            "float" -> JavaFloat::class.java
            "short" -> JavaShort::class.java
            else -> thisJClass
        } as Class<T>
    }
