// Stand-in for the app's native library (native-lib): it decodes nothing.
// getObject hands AppUtil a Cipher set up to decrypt with AES/GCM under a key of fresh random
// bytes that nothing in the project knows, so every tag check fails and AppUtil.getValue takes
// its own BadPaddingException path and returns "". Hidden values stay hidden.
#include <jni.h>

extern "C" JNIEXPORT jobject JNICALL
Java_com_lorvelor_hindikidstories_helper_AppUtil_getObject(JNIEnv *env, jobject, jobject) {
    jclass randomClass = env->FindClass("java/security/SecureRandom");
    jobject random = env->NewObject(randomClass, env->GetMethodID(randomClass, "<init>", "()V"));
    jmethodID nextBytes = env->GetMethodID(randomClass, "nextBytes", "([B)V");
    jbyteArray key = env->NewByteArray(16);
    jbyteArray iv = env->NewByteArray(12);
    env->CallVoidMethod(random, nextBytes, key);
    env->CallVoidMethod(random, nextBytes, iv);

    jclass keyClass = env->FindClass("javax/crypto/spec/SecretKeySpec");
    jobject keySpec = env->NewObject(keyClass,
            env->GetMethodID(keyClass, "<init>", "([BLjava/lang/String;)V"), key, env->NewStringUTF("AES"));
    jclass gcmClass = env->FindClass("javax/crypto/spec/GCMParameterSpec");
    jobject gcmSpec = env->NewObject(gcmClass, env->GetMethodID(gcmClass, "<init>", "(I[B)V"), 128, iv);

    jclass cipherClass = env->FindClass("javax/crypto/Cipher");
    jobject cipher = env->CallStaticObjectMethod(cipherClass,
            env->GetStaticMethodID(cipherClass, "getInstance", "(Ljava/lang/String;)Ljavax/crypto/Cipher;"),
            env->NewStringUTF("AES/GCM/NoPadding"));
    if (env->ExceptionCheck()) {
        return nullptr;
    }
    jint decryptMode = env->GetStaticIntField(cipherClass, env->GetStaticFieldID(cipherClass, "DECRYPT_MODE", "I"));
    env->CallVoidMethod(cipher,
            env->GetMethodID(cipherClass, "init", "(ILjava/security/Key;Ljava/security/spec/AlgorithmParameterSpec;)V"),
            decryptMode, keySpec, gcmSpec);
    return cipher;
}
