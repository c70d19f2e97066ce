/*
 * Creates and deletes files on disk, catching exceptions and reporting failure as null or false
 * instead of throwing. deleteFolder sends a plain file to deleteFile and anything else to
 * deleteDirectory, which removes a tree depth-first before removing the directory itself.
 */
package com.peldetec.common.utils

import android.text.TextUtils
import java.io.File

object FileUtils {
     fun createFile(filePath: String): File? {
        try {
            /// 保证这个文件的父文件夹必须要存在 如果不存在就先创建文件夹
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
                return null
            }
            // mkdirs returns false when the folders already exist, so its result is not checked
            // and createNewFile decides the outcome. A path with no parent makes getParentFile
            // null, which throws and ends in the catch returning null.
            file.getParentFile().mkdirs()
            if(file.createNewFile()){
               return file
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun deleteFolder(filePath: String?): Boolean {
        try {
            // Null or empty paths return false before any File is built.
            if (TextUtils.isEmpty(filePath)) return false
            val file = File(filePath)
            if (file.exists()) { // 判断是否待删除目录是否存在
                if (file.isFile) {
                   return deleteFile(filePath)
                } else {
                   return deleteDirectory(filePath!!)
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 删除单个文件
     */
    private fun deleteFile(filePath: String?): Boolean {
        var flag = false
        try {
            val file = File(filePath)
            // 路径为文件且不为空时进行删除
            if (file.isFile && file.exists()) {
                flag = file.delete()
            }
            return flag
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun deleteDirectory(dir: String): Boolean {
        var dir = dir
        var flag = false
        try {
            // 如果dir不以文件分隔符结尾，自动添加文件分隔符
            if (!dir.endsWith(File.separator)) dir += File.separator
            val dirFile = File(dir)
            // 如果dir对应的文件不存在，或者不是一个目录，则退出
            if (!dirFile.exists() || !dirFile.isDirectory) {
                return false
            }
            flag = true
            // If listFiles returns null, for example on an I/O error, files.indices throws and the
            // catch returns false.
            val files = dirFile.listFiles()
            // 删除文件夹下的所有文件和子文件夹
            for (i in files.indices) {
                // 删除子文件
                if (files[i].isFile) {
                    flag = deleteFile(files[i].absolutePath)
                    // The first child that fails to delete stops the loop, leaving later children
                    // and this directory in place. For a containing x and b/y, y is removed before
                    // b, and b before a.
                    if (!flag) break
                } else {
                    flag = deleteDirectory(files[i].absolutePath)
                    if (!flag) break
                }
            }
            // A directory can only be deleted once it is empty, so this runs after all children
            // are gone.
            if (!flag) return false
            // 删除当前目录
            return if (dirFile.delete()) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }
}
