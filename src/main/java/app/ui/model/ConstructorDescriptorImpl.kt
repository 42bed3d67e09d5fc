/*
 * Builds an f from the k0_2 proto's k, f and g results, from whether receiverProto is present, and
 * from nameProto's name, always passing b_2.a_2.DECLARATION.
 */
package app.ui.model

import ch.b_2
import ch.e_2
import ch.f0_2
import ch.k0_2
import dh.h.a_2

class ConstructorDescriptorImpl(
    ownerDescriptor: e_2,
    proto: k0_2,
    receiverProto: k0_2?,
    nameProto: f0_2
) :
    f(
        ownerDescriptor, a_2.a,
        proto.k(), proto.f(),
        receiverProto != null, nameProto.name,
        proto.g(), null,
        b_2.a_2.DECLARATION, false,
        null,
    )
