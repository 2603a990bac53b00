package com.misavia.canyouescapehorror;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor that draws one whole texture; its size always follows the texture's pixel size.
 */
public class GameSurface extends Actor
{
    private TextureRegion region;
    private Object mUserData;

	/**
	 * The new surface is added to onScene right away.
	 */
	public GameSurface(Texture mTexture,float mPosx, float mPosy,Scene onScene)
    {
        //Creamos un objeto de tipo textura y lo guardamos en 'region';
        this(new TextureRegion(mTexture));
        //Seteamos las cordenadas x e y a la textura.
        setPosition(mPosx, mPosy);
        //Luego lo añadimos a la escena indicada.
        onScene.addActor(this);
    }
	public GameSurface(Texture mTexture,float mPosx, float mPosy)
    {
        //Creamos un objeto de tipo textura y lo guardamos en 'region';
        this(new TextureRegion(mTexture));
        //Seteamos las cordenadas x e y a la textura.
        setPosition(mPosx, mPosy);
    }
    //Constructor donde guardamos el TextureRegion en 'region'.
	private GameSurface(TextureRegion region)
    {
        //Guardamos la texturaRegion 
        this.region = region;
        //Indicamos las dimenciones del boton y la posicion del mismo.        
        setBounds(0, 0, this.region.getRegionWidth(), this.region.getRegionHeight());
    }
    //Metodo donde pintamos la textura por pantalla.
    @Override
    public void draw(Batch batch, float parentAlpha)
    {
    	Color color = getColor();
        // Alpha is multiplied by parentAlpha so that a fading parent fades this surface too.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        //Le indicamos la textura y la posicion donde se insertara la imagen
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(),
        getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
    public Texture getTexture()
    {
        return region.getTexture();
    }
    public Object getUserData()
    {
        return mUserData;
    }

    public void setUserData(Object pUserData)
    {
        mUserData = pUserData;
    }
    //Metodo para cambiar la textura del sprite.
    public void setRegion(Texture mTexture,float mPosx,float mPosy)
    {
        region = new TextureRegion(mTexture);
        setBounds(mPosx, mPosy, region.getRegionWidth(), region.getRegionHeight());
    }
    public void setRegion(Texture mTexture)
    {
        region = new TextureRegion(mTexture);
        // The position is reset to 0,0 as well, not kept from before.
        setBounds(0, 0, region.getRegionWidth(), region.getRegionHeight());
    }

}
