/*
 * Wraps MemberDeserializer.loadFunction as a two-argument function reference. It reports its name,
 * owning class and JVM signature for reflection, while invoke forwards straight to the call.
 */
package app.descriptors

import deserialization.MemberDeserializer
import metadata.ProtoFunction
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import org.jetbrains.kotlin.descriptors.SimpleFunctionDescriptor

internal object LoadFunctionReference : FunctionReference(2), Function2<MemberDeserializer, ProtoFunction, SimpleFunctionDescriptor> {

    override fun getName(): String = "loadFunction"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java)

    override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    /**
     * p1 is the receiver, and p2 is the proto function it turns into a descriptor.
     */
    override fun invoke(p1: MemberDeserializer, p2: ProtoFunction): SimpleFunctionDescriptor {
        return p1.loadFunction(p2)
    }
}
