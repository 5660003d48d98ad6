/*
 * Stand-in for the app's native libSignatureLib, built for this host by the Maven build
 * (target/native/libSignatureLib.so). helloDB answers an empty string: it holds no key material,
 * and the SQLCipher stand-in ignores the passphrase anyway.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_gallatia_mobile_NativeFunction_helloDB(JNIEnv *env, jobject self)
{
    (void) self;
    return (*env)->NewStringUTF(env, "");
}
