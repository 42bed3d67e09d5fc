/*
 * Protocol-buffer message with one repeated field, number 1, of r messages, plus an immutable
 * default instance, a parser and a Builder. The parsing constructor reads tags until input ends,
 * collects the field 1 entries and hands other tags to the unknown-field builder. Builder.k runs
 * that constructor and merges the result through j, and buildPartial turns the builder's list into
 * the new message's x. The lists are copy-on-write: a bit flag marks when the holder owns a
 * private ArrayList, and a list is made unmodifiable before it is shared.
 */
package kj;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.metadata.internal.protobuf.CodedOutputStream;
import kotlinx.metadata.internal.protobuf.InvalidProtocolBufferException;
import kotlinx.metadata.internal.protobuf.UninitializedMessageException;

public final class s_2 extends oj.g_2 implements oj.l_2 {
    public static final oj.b_2 PARSER = new oj.b_2() {
        @Override
        public final Object a(oj.d_2 input, oj.e_2 extensions) throws InvalidProtocolBufferException {
            return new s_2(input, extensions);
        }
    };
    /**
     * Shared default instance with an empty x; merging it into a builder is skipped entirely.
     */
    public static final s_2 z;
    /**
     * -1 means not yet checked, 1 means initialized and 0 means not; c() caches its answer here.
     */
    public byte memoizedIsInitialized;
    public final oj.c_2 unknownFields;
    public List<r> x;

    static {
        z = new s_2();
        z.x = Collections.emptyList();
    }

    public s_2() {
        memoizedIsInitialized = -1;
        unknownFields = oj.c_2.w;
    }

    public s_2(oj.d_2 input, oj.e_2 extensionRegistry) throws InvalidProtocolBufferException {
        memoizedIsInitialized = -1;
        x = Collections.emptyList();
        int mutable_bitField0_ = 0;
        oj.c_2.b_2 unknownFieldsbuilder = new oj.c_2.b_2();
        CodedOutputStream output = CodedOutputStream.b(unknownFieldsbuilder);
        try {
            boolean done = false;
            while(!(done)) {
                try {
                    int tag = input.n();
                    // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                    // Tag 0 marks the end of input. Any other tag goes to input.q with output,
                    // which was built over the unknown-field builder, and a false return stops the
                    // loop.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            {
                                if (!(input.q(tag, output))) {
                                    done = true;
                                }
                                break;
                            }
                        case 10:
                            {
                                // Field 1: repeated message entries
                                if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                    x = new ArrayList<r>();
                                    mutable_bitField0_ |= 0x00000001;
                                }
                                x.add((r)input.g(r.G, extensionRegistry));
                                break;
                            }
                    };
                } catch (InvalidProtocolBufferException e) {
                    // The partly read message rides on the exception so that Builder.k can still
                    // merge the entries read before the failure.
                    e.w = this;
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
                    exception.w = this;
                    throw exception;
                }
            }
        } finally {
            // Runs on success and on failure alike, so x is frozen and unknownFields is always
            // assigned. An IOException from output.a is dropped.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                x = Collections.unmodifiableList(x); }
            try {
                output.a();
            } catch (IOException e) {
            } finally {
                unknownFields = unknownFieldsbuilder.f();
            };
        }
    }

    public s_2(oj.g_2.a_2 builder) {
        super(0);
        this.memoizedIsInitialized = -1;
        this.unknownFields = builder.w;
    }

    @Override
    public final oj.k_2.a_2 a() {
        Builder builder = new Builder();
        builder.j(this);
        return builder;
    }

    @Override
    public final oj.k_2.a_2 b() {
        return new Builder();
    }

    @Override
    public final boolean c() {
        // No required fields are checked, so an unset cache becomes 1 and the call returns true.
        byte isinitialized = memoizedIsInitialized;
        if (isinitialized == 1) return true;
        if (isinitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    public static final class Builder extends oj.g_2.a_2 implements oj.l_2 {

        public int bitField0_;
        public List<r> y = Collections.emptyList();

        @Override
        public final oj.k_2 build() {
            s_2 result = buildPartial();
            if (result.c()) {
                return result;
            } else {
                throw new UninitializedMessageException();
            }
        }

        @Override
        public final Object clone() {
            // buildPartial freezes y, so the copy and this builder share one unmodifiable list
            // until either merges more entries and copies it.
            Builder builder = new Builder();
            builder.j(buildPartial());
            return builder;
        }

        @Override
        public final oj.a_2.a_3 e_4(oj.d_2 arg0, oj.e_2 arg1) throws InvalidProtocolBufferException {
            k(arg0, arg1);
            return this;
        }

        @Override
        public final oj.g_2.a_2 f_4() {
            Builder builder = new Builder();
            builder.j(buildPartial());
            return builder;
        }

        @Override
        public final oj.k_2.a_2 C(oj.d_2 arg0, oj.e_2 arg1) throws InvalidProtocolBufferException {
            k(arg0, arg1);
            return this;
        }

        public final s_2 buildPartial() {
            s_2 result = new s_2(this);
            // Clearing the bit after freezing means a later merge into this builder copies y
            // instead of writing into the list the result now holds.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                y = Collections.unmodifiableList(y);
                bitField0_ = bitField0_ & ~0x00000001;
            }
            result.x = y;
            return result;
        }

        @Override
        public final oj.g_2.a_2 h(oj.g_2 arg0) {
            j((s_2) arg0);
            return this;
        }

        public final void j(s_2 other) {
            if (other == s_2.z) return;

            if (!other.x.isEmpty()) {
                // An empty y adopts other.x without copying, and the bit is cleared because that
                // list belongs to other. For example, merging [a,b] and then [c] copies [a,b] into
                // a new ArrayList before adding c.
                if (y.isEmpty()) {
                    y = other.x;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                        y = new ArrayList<r>(y);
                        bitField0_ |= 0x00000001;
                    }
                    y.addAll(other.x);
                }
            }
            w = w.g(other.unknownFields);
        }

        public final void k(oj.d_2 input, oj.e_2 extension) throws InvalidProtocolBufferException {
            s_2 parsedItems = null;
            try {
                PARSER.getClass();

                parsedItems = new s_2(input, extension);
            } catch (InvalidProtocolBufferException e) {
                // The constructor stored the partial message in e.w, so the finally block merges
                // whatever was parsed before the exception propagates.
                parsedItems = (s_2) e.w;
                throw e;
            } finally {
                if(parsedItems != null) {
                    j(parsedItems);
                }
            };
        }
    }
}
