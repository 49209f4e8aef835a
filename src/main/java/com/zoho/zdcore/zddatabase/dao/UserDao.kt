package com.zoho.zdcore.zddatabase.dao

import androidx.room.Dao

/** Room access to the signed-in user's details in the [com.zoho.zdcore.zddatabase.ZDUserDatabase]. */
@Dao
interface UserDao
