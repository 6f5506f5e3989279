/*
 * Mutable holder for one batch row's label, message, percent and status.
 */
package co.classplus.app.data.model.studentprofile.batch

class BatchProgressModel(var label: String, var message: String, var percent: Int, var status: Boolean)
