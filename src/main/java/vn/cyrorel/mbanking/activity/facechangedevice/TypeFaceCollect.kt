/*
 * Lists the face-collection states whose names the change-device screen compares.
 */
package vn.cyrorel.mbanking.activity.facechangedevice

enum class TypeFaceCollect {
    NotCollected,
    CollectedError,
    Collected
}
