/*
 * Lists CommonTicketEntity rows as hotel, plane-ticket or ticket items, with the layout and
 * generated binding class chosen by a type fixed at construction. onCreateView picks the layout
 * from type, getItemViewType reports that same type for every position, and HotelHolder casts its
 * generic binding back to the matching class before filling it. Hotel prices also depend on role
 * values read from Hawk on each bind.
 */
package com.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.common.base.BaseRecyclerViewAdapterKt
import com.common.base.BaseRecyclerViewHolderKt
import com.common.ui.activitis.CommonDetailActivity
import com.common.viewmodel.entities.CommonTicketEntity
import com.orhanobut.hawk.Hawk
import com.cymetor.R
import com.cymetor.databinding.ItemHotelListBinding
import com.cymetor.databinding.ItemPlaneTicketsBinding
import com.cymetor.databinding.ItemTicketBinding

class CommonTicketAdapter(val type: Int) : BaseRecyclerViewAdapterKt<CommonTicketEntity, CommonTicketAdapter.HotelHolder>() {
    override fun onCreateView(parent: ViewGroup, viewType: Int): HotelHolder {
        // Only the three CommonDetailActivity types map to a layout; the holder's casts rely on
        // this choice matching mAdapter.type.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), when (type) {
            CommonDetailActivity.TYPE_HOTEL -> {  //酒店列表
                R.layout.item_hotel_list
            }
            CommonDetailActivity.TYPE_PLANE_TICKET -> {  //机票列表
                R.layout.item_plane_tickets
            }
            CommonDetailActivity.TYPE_TICKET -> {  //门票
                R.layout.item_ticket
            }
            else ->{
                0
            }
        }, parent, false)
        return HotelHolder(binding, this)
    }

    /**
     * Every position reports the same view type, so all rows share one layout and holders recycle
     * freely between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    class HotelHolder(mBinding: ViewDataBinding, mAdapter: CommonTicketAdapter) :
        BaseRecyclerViewHolderKt<CommonTicketEntity, ViewDataBinding>(mBinding, mAdapter) {
        var mBinding: ViewDataBinding = mBinding
         var mAdapter: CommonTicketAdapter = mAdapter
        var role :Int? =0
        var agent_role: Int? =0
        override fun setDataBinding(entity: CommonTicketEntity, position: Int) {
            // Both values are re-read on each bind, so a role change in storage appears as rows
            // rebind; the null checks below treat an absent value like a non-matching role.
            role = Hawk.get("role")
            agent_role= Hawk.get("agent_role")

            when (mAdapter.type) {
                CommonDetailActivity.TYPE_HOTEL -> {  //酒店列表
                    (mBinding as ItemHotelListBinding).commonEntity = entity
                    val binding=mBinding as ItemHotelListBinding
                    // role 2, or else agent_role 3, shows m_price; anything else, including null,
                    // shows u_price. Example: role 1 with agent_role 3 shows m_price followed by
                    // "/晚".
                    if (role != null &&(role==2)){
                        binding.jiage.text=entity.m_price+"/晚"
                    }else if ((agent_role!=null &&(agent_role==3))){
                         binding.jiage.text=entity.m_price+"/晚"
                    }
                    else {
                        binding.jiage.text = entity.u_price + "/晚"
                    }

                }
                CommonDetailActivity.TYPE_PLANE_TICKET -> {  //机票列表
                    (mBinding as ItemPlaneTicketsBinding).commonEntity = entity
                }
                CommonDetailActivity.TYPE_TICKET -> {  //门票
                    val binding=mBinding as ItemTicketBinding
                    // detail is copied into content before binding, so the binding sees it there;
                    // this changes the entity object itself.
                    entity.content=entity.detail
                   binding.commonEntity=entity

                }
            }
        }

        override fun onDataBindingClickListener(entity: CommonTicketEntity, position: Int) {
        }

    }
}
