/*
 * Stands in for libKeypassSoftTokenSdk-1.5.2.so (the Keypass soft-token native library): each native
 * method of vn.mk.token.sdk.SdkNative that the app calls is forwarded to the static method of the same
 * name in stub.keypass.KeypassSoftToken (stubs/keypass/java), which does the work. Built by build.sh.
 */
#include <jni.h>

static jclass token(JNIEnv *env) {
    return (*env)->FindClass(env, "stub/keypass/KeypassSoftToken");
}

JNIEXPORT jboolean JNICALL Java_vn_mk_token_sdk_SdkNative_checkAppActivated(JNIEnv *env, jobject self) {
    jclass c = token(env);
    jmethodID m = (*env)->GetStaticMethodID(env, c, "checkAppActivated", "()Z");
    return (*env)->CallStaticBooleanMethod(env, c, m);
}

JNIEXPORT jboolean JNICALL Java_vn_mk_token_sdk_SdkNative_deleteAllExistingTokens(JNIEnv *env, jobject self) {
    jclass c = token(env);
    jmethodID m = (*env)->GetStaticMethodID(env, c, "deleteAllExistingTokens", "()Z");
    return (*env)->CallStaticBooleanMethod(env, c, m);
}

JNIEXPORT jbyteArray JNICALL Java_vn_mk_token_sdk_SdkNative_doActive(JNIEnv *env, jobject self, jstring a0, jstring a1, jstring a2, jstring a3) {
    jclass c = token(env);
    jmethodID m = (*env)->GetStaticMethodID(env, c, "doActive", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)[B");
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, c, m, a0, a1, a2, a3);
}

JNIEXPORT void JNICALL Java_vn_mk_token_sdk_SdkNative_setPin(JNIEnv *env, jobject self, jstring a0) {
    jclass c = token(env);
    jmethodID m = (*env)->GetStaticMethodID(env, c, "setPin", "(Ljava/lang/String;)V");
    (*env)->CallStaticVoidMethod(env, c, m, a0);
}

JNIEXPORT jbyteArray JNICALL Java_vn_mk_token_sdk_SdkNative_loginPin(JNIEnv *env, jobject self, jstring a0) {
    jclass c = token(env);
    jmethodID m = (*env)->GetStaticMethodID(env, c, "loginPin", "(Ljava/lang/String;)[B");
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, c, m, a0);
}

JNIEXPORT jbyteArray JNICALL Java_vn_mk_token_sdk_SdkNative_changePin(JNIEnv *env, jobject self, jstring a0, jstring a1) {
    jclass c = token(env);
    jmethodID m = (*env)->GetStaticMethodID(env, c, "changePin", "(Ljava/lang/String;Ljava/lang/String;)[B");
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, c, m, a0, a1);
}

JNIEXPORT jbyteArray JNICALL Java_vn_mk_token_sdk_SdkNative_getUserListInJson(JNIEnv *env, jobject self) {
    jclass c = token(env);
    jmethodID m = (*env)->GetStaticMethodID(env, c, "getUserListInJson", "()[B");
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, c, m);
}

JNIEXPORT jbyteArray JNICALL Java_vn_mk_token_sdk_SdkNative_getCRotpWithTransactionInfo(JNIEnv *env, jobject self, jstring a0, jstring a1) {
    jclass c = token(env);
    jmethodID m = (*env)->GetStaticMethodID(env, c, "getCRotpWithTransactionInfo", "(Ljava/lang/String;Ljava/lang/String;)[B");
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, c, m, a0, a1);
}

JNIEXPORT jbyteArray JNICALL Java_vn_mk_token_sdk_SdkNative_getAdvanceOTPForSync(JNIEnv *env, jobject self) {
    jclass c = token(env);
    jmethodID m = (*env)->GetStaticMethodID(env, c, "getAdvanceOTPForSync", "()[B");
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, c, m);
}

JNIEXPORT jbyteArray JNICALL Java_vn_mk_token_sdk_SdkNative_doSyncTime(JNIEnv *env, jobject self) {
    jclass c = token(env);
    jmethodID m = (*env)->GetStaticMethodID(env, c, "doSyncTime", "()[B");
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, c, m);
}

JNIEXPORT jbyteArray JNICALL Java_vn_mk_token_sdk_SdkNative_getTransactionInfo(JNIEnv *env, jobject self, jstring a0, jstring a1) {
    jclass c = token(env);
    jmethodID m = (*env)->GetStaticMethodID(env, c, "getTransactionInfo", "(Ljava/lang/String;Ljava/lang/String;)[B");
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, c, m, a0, a1);
}
